/*
 * Lifecycle states for RestorePoint.state. Declared order fixes each constant's ordinal.
 */
package com.lanvavel.app.domain.optimization

enum class RestorePointState {
    PREPARING,
    READY,
    ACTIVE,
    RESTORING,
    RESTORED,
    PARTIALLY_RESTORED,
    INVALID,
    EXPIRED,
    FAILED
}
