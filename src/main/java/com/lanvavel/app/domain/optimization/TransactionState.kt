/*
 * Plain enum of transaction lifecycle states with no transition rules attached. Its name, ordinal
 * and valueOf behaviour follow each constant's declared spelling and position.
 */
package com.lanvavel.app.domain.optimization

enum class TransactionState {
    DRAFT,
    VALIDATING,
    CAPTURING_ORIGINAL_STATE,
    AWAITING_CONFIRMATION,
    APPLYING,
    VERIFYING,
    APPLIED,
    PARTIALLY_APPLIED,
    ROLLBACK_REQUIRED,
    ROLLING_BACK,
    RESTORED,
    RESTORED_AFTER_FAILURE,
    PARTIALLY_RESTORED,
    CANCELLED,
    EXPIRED,
    FAILED
}
