/*
 * Classifies a current value against a SafeWritePreview by comparing both as doubles, so "1"
 * matches "1.0".
 */
package com.lanvavel.app.domain.privileged

object SafeWritePolicy {
    fun classify(current: String, preview: SafeWritePreview): SafeWriteObservedState {
        val c = current.toDoubleOrNull() ?: return SafeWriteObservedState.INVALID
        return when {
            // This check runs first, so identical original and temporary values report ORIGINAL.
            c == preview.originalValue.toDoubleOrNull() -> SafeWriteObservedState.ORIGINAL
            c == preview.temporaryValue.toDoubleOrNull() -> SafeWriteObservedState.APPLIED
            else -> SafeWriteObservedState.EXTERNAL_CHANGE
        }
    }
}
