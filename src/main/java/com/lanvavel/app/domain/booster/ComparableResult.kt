/*
 * Plain value record of one run's counts, optional battery drain and restore outcome.
 */
package com.lanvavel.app.domain.booster

data class ComparableResult(
    val thermalEscalations: Int,
    val memoryPressureSamples: Int,
    val interruptions: Int,
    val batteryDrain: Double?,
    val restoreSucceeded: Boolean
)
