/*
 * Carries the display, mode, pressure and history facts that SmartBoostResolver.resolve turns into
 * a plan.
 */
package com.lanvavel.app.domain.booster

data class SmartBoostInput(
    val mode: BoostMode,
    val displayMaxHz: Int,
    val interventionFps: Set<Int>,
    val memory: MemoryPressureLevel,
    val thermalStatus: Int,
    val rendererPassed: Boolean,
    val restoreFailures: Int,
    val comparableSessions: Int
)
