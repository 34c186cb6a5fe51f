/*
 * Picks a restore action from the current, applied and original stored values.
 */
package com.lanvavel.app.domain.optimization

object ExternalChangePolicy {
    fun decide(
        current: StoredOperationValue,
        applied: StoredOperationValue?,
        original: StoredOperationValue
    ): RestoreDecision = when (current) {
        original -> RestoreDecision.ALREADY_RESTORED
        // Checked after original; a null applied never matches, giving a pause.
        applied -> RestoreDecision.RESTORE_ORIGINAL
        else -> RestoreDecision.PAUSE_EXTERNAL_CHANGE
    }
}
