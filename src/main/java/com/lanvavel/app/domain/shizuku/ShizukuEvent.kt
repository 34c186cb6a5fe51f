/*
 * Inputs to ShizukuStateMachine.reduce, which maps each one to a connection state.
 */
package com.lanvavel.app.domain.shizuku

enum class ShizukuEvent {
    CHECK_STARTED,
    NOT_INSTALLED,
    BINDER_MISSING,
    BINDER_RECEIVED,
    BINDER_DIED,
    PERMISSION_REQUIRED,
    PERMISSION_REQUESTED,
    PERMISSION_GRANTED,
    PERMISSION_DENIED,
    PERMISSION_DENIED_PERMANENTLY,
    UNSUPPORTED_VERSION
}
