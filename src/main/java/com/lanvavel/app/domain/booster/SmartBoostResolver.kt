/*
 * Turns a SmartBoostInput into a SmartBoostPlan by picking a target frame rate, render scale,
 * memory mode, renderer and an automatic-use flag. The frame rate and render scale both depend on
 * a shared atRisk check.
 */
package com.lanvavel.app.domain.booster

object SmartBoostResolver {
    fun resolve(input: SmartBoostInput): SmartBoostPlan {
        // Rates above displayMaxHz are dropped; if none remain, target becomes null.
        val supported = input.interventionFps.filter { it <= input.displayMaxHz }.sorted()
        val atRisk = input.thermalStatus >= 2 || input.memory >= MemoryPressureLevel.HIGH ||
            input.restoreFailures > 0
        val desired = when (input.mode) {
            BoostMode.BATTERY, BoostMode.COOL -> 45
            // Example: PERFORMANCE on a 120 Hz display with thermalStatus 2 asks for 60 rather
            // than 120.
            BoostMode.PERFORMANCE -> if (atRisk) 60 else input.displayMaxHz
            else -> 60
        }
        // Highest supported rate not above the desired one, otherwise the lowest supported rate
        val target = supported.filter { it <= desired }.maxOrNull() ?: supported.firstOrNull()
        // Mode comes before risk, so BATTERY stays at 0.80 even when atRisk.
        val scale = when {
            input.mode == BoostMode.BATTERY -> 0.80
            input.mode == BoostMode.COOL -> 0.85
            atRisk -> 0.90
            else -> 1.0
        }
        val memory = when (input.memory) {
            MemoryPressureLevel.CRITICAL, MemoryPressureLevel.HIGH -> MemoryBoosterMode.BALANCED
            MemoryPressureLevel.ELEVATED -> MemoryBoosterMode.LIGHT
            else -> MemoryBoosterMode.OFF
        }
        // Automatic use needs at least three comparable sessions and zero restore failures.
        return SmartBoostPlan(
            targetFps = target,
            renderScale = scale,
            memoryMode = memory,
            renderer = if (input.rendererPassed) "ANGLE" else "SYSTEM",
            automaticAllowed = input.comparableSessions >= 3 && input.restoreFailures == 0
        )
    }
}
