/*
 * Enumerates stages an operation's execution can report, including failure and external change.
 */
package com.lanvavel.app.domain.optimization

enum class OperationExecutionState {
    PENDING, CAPTURED, APPLYING, APPLIED, VERIFIED, RESTORING, RESTORED, FAILED, EXTERNAL_CHANGE
}
