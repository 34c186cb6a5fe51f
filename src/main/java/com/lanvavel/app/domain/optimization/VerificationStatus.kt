/*
 * Outcomes a verification step can report, from VERIFIED to TIMED_OUT.
 */
package com.lanvavel.app.domain.optimization

enum class VerificationStatus {
    VERIFIED,
    NOT_APPLIED,
    PARTIALLY_APPLIED,
    VALUE_CHANGED_EXTERNALLY,
    UNVERIFIABLE,
    TIMED_OUT,
}
