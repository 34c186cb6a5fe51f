/*
 * Decides whether sustained heat calls for lowering the frame rate one step. Evidence must last at
 * least a minute, and no change is made within three minutes of the last adjustment.
 */
package com.lanvavel.app.domain.booster

object ThermalGuard {
    const val MIN_EVIDENCE_MS = 60_000L
    const val COOLDOWN_MS = 3 * 60_000L

    fun decide(mode: ThermalGuardMode, evidence: ThermalEvidence, state: AdaptiveState, now: Long): AdaptiveAction {
        if (mode == ThermalGuardMode.OFF || evidence.risingForMs < MIN_EVIDENCE_MS) return AdaptiveAction.NONE
        state.lastAdjustmentAt?.let { if (now - it < COOLDOWN_MS) return AdaptiveAction.NONE }
        // Example: null status with 44.0 °C is hot.
        val hot = (evidence.status ?: 0) >= 3 || (evidence.batteryTemperatureC ?: 0.0) >= 43.0
        return if (hot) AdaptiveAction.LOWER_FPS_ONE_STEP else AdaptiveAction.NONE
    }
}
