/*
 * Grades a session by comparing its weighted penalty with the average penalty of past sessions,
 * where a lower penalty is better.
 */
package com.lanvavel.app.domain.booster

object BoostResultEvaluator {
    fun evaluate(current: ComparableResult, history: List<ComparableResult>): BoostOutcome {
        // A failed restore always gives WORSE, even with little history. Otherwise, fewer than
        // three past results give INSUFFICIENT_DATA.
        if (history.size < 3 || !current.restoreSucceeded) return if (!current.restoreSucceeded) BoostOutcome.WORSE else BoostOutcome.INSUFFICIENT_DATA
        fun penalty(r: ComparableResult) = r.thermalEscalations * 3 + r.memoryPressureSamples * 2 + r.interruptions * 4 + (r.batteryDrain ?: 0.0)
        val currentScore = penalty(current); val historical = history.map(::penalty).average()
        // This uses a 10% band: with an average of 20, a score below 18 is IMPROVED and a score
        // above 22 is WORSE.
        return when { currentScore < historical * 0.9 -> BoostOutcome.IMPROVED; currentScore > historical * 1.1 -> BoostOutcome.WORSE; else -> BoostOutcome.NEUTRAL }
    }
}
