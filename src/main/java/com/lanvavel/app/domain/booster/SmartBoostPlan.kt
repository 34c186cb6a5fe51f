/*
 * Holds what SmartBoostResolver.resolve returns; targetFps is null when no intervention rate fits
 * the display.
 */
package com.lanvavel.app.domain.booster

data class SmartBoostPlan(
    val targetFps: Int?,
    val renderScale: Double,
    val memoryMode: MemoryBoosterMode,
    val renderer: String,
    val automaticAllowed: Boolean
)
