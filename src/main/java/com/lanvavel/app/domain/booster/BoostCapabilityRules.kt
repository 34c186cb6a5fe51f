/*
 * Holds the fixed render scales and FPS targets that are accepted, and turns API level, permission
 * and validation flags into per-capability availability decisions, each with a user-facing reason.
 */
package com.lanvavel.app.domain.booster

object BoostCapabilityRules {
    val allowedRenderScales = setOf(1.0,0.90,0.85,0.80,0.75,0.70)
    val allowedFpsTargets = setOf(30,40,45,60,90,120)
    /**
     * Returns empty when intervention is unsupported or there are no refresh rates. Otherwise it
     * keeps the allowed targets up to the highest rate, so {60, 90} yields 30, 40, 45, 60, 90 in
     * ascending order.
     */
    fun validFpsTargets(refreshRates: Set<Int>, interventionSupported:Boolean): Set<Int> { if(!interventionSupported) return emptySet(); val max=refreshRates.maxOrNull()?:return emptySet(); return allowedFpsTargets.filterTo(sortedSetOf()) { it<=max } }
    /**
     * This is an exact Double membership test, so 0.80 matches but 0.801 does not.
     */
    fun validateRenderScale(scale: Double): Boolean = scale in allowedRenderScales
    /**
     * Game Mode, FPS target and render scale also need API level 31 or higher, while DND and the
     * graphics driver depend only on their own flag.
     */
    fun resolve(apiLevel: Int, dndGranted: Boolean, gameModeValidated:Boolean, fpsInterventionValidated:Boolean, renderScaleValidated:Boolean, rendererValidated:Boolean): List<CapabilityDecision> = listOf(
        CapabilityDecision(PlannedCapability.GAMING_DND, dndGranted, if(dndGranted) "Android notification-policy access granted" else "Notification-policy access required"),
        CapabilityDecision(PlannedCapability.GAME_MODE, apiLevel>=31 && gameModeValidated, "Requires Android 12+ and successful device validation"),
        CapabilityDecision(PlannedCapability.FPS_TARGET, apiLevel>=31 && fpsInterventionValidated, "Frame policy only; never represents measured FPS"),
        CapabilityDecision(PlannedCapability.RENDER_SCALE, apiLevel>=31 && renderScaleValidated, "Requires verified Game Mode intervention support"),
        CapabilityDecision(PlannedCapability.GRAPHICS_DRIVER, rendererValidated, "Requires a per-game compatibility test and rollback"))
}
