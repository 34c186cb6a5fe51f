/*
 * Holds a fixed catalog of operation definitions, built once at construction and keyed by
 * operationId, and answers lookups against it. Four entries are executable and three are
 * placeholders made by unavailable, which are never runnable. The find method returns null for
 * unknown ids, while require returns a failed Result. The resolveOrder method deduplicates ids,
 * requires each one, and hands the definitions to OperationGraphResolver, turning any thrown
 * failure into a failed Result.
 */
package com.lanvavel.app.domain.optimization

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OptimizationOperationRegistry @Inject constructor() {
    /**
     * associateBy keeps the later entry when two share an operationId, so a duplicate id would
     * silently replace the earlier definition. Every executable entry allows 1 apply retry and 2
     * restore retries, needs no confirmation and is allowed automatically, with timeouts of 3 to 5
     * seconds.
     */
    private val definitions: Map<String, OptimizationOperationDefinition> = listOf(
        OptimizationOperationDefinition("notification.interruption_filter", "Gaming notification mode", "Temporarily requests priority-only notifications using Android's user-authorized notification policy access.", "NotificationManager.setInterruptionFilter; preserves the prior filter.", OptimizationCategory.NOTIFICATIONS, OptimizationRisk.MODERATE, Reversibility.FULLY_REVERSIBLE, RequiredAccess.NOTIFICATION_POLICY_ACCESS, 26, 36, "Android 15+ may implement this as an app-owned automatic zen rule; manufacturer settings can vary.", "notification_mode", dependencies = emptySet(), timeoutMs = 3_000, maxApplyRetries = 1, maxRestoreRetries = 2, confirmationRequired = false, automaticAllowed = true, executable = true),
        OptimizationOperationDefinition("animation.scale", "Faster Android animations", "Temporarily sets window, transition, and animator duration scales to 0.5× for a more responsive interface.", "Shizuku-backed Settings.Global writes with capture, read-back verification, and session restore.", OptimizationCategory.ANIMATION, OptimizationRisk.MODERATE, Reversibility.FULLY_REVERSIBLE, RequiredAccess.SHIZUKU_ADB, 26, 36, "OEM animation behavior can vary.", "animation_scale", dependencies = emptySet(), timeoutMs = 4_000, maxApplyRetries = 1, maxRestoreRetries = 2, confirmationRequired = false, automaticAllowed = true, executable = true),
        unavailable("display.keep_awake", "Keep screen awake", OptimizationCategory.DISPLAY, "A reliable session-owned component is not present in Phase 5, so lifecycle-safe restoration is unavailable."),
        unavailable("display.brightness", "Session brightness", OptimizationCategory.DISPLAY, "System-wide brightness restoration and external-change handling are not reliable across supported devices."),
        unavailable("audio.media_volume", "Media volume preset", OptimizationCategory.AUDIO, "Safe-volume enforcement and manufacturer behavior require physical-device validation."),
        OptimizationOperationDefinition("android.game_mode", "Android Performance Game Mode", "Requests Android's platform Game Mode for the selected installed game.", "AOSP cmd game mode through a package-validated Shizuku user service; captures and restores the prior mode.", OptimizationCategory.GAME_MODE, OptimizationRisk.MODERATE, Reversibility.FULLY_REVERSIBLE, RequiredAccess.SHIZUKU_ADB, 31, 36, "Only works when the OEM and game advertise Performance Game Mode.", "android_game_mode", dependencies = emptySet(), timeoutMs = 5_000, maxApplyRetries = 1, maxRestoreRetries = 2, confirmationRequired = false, automaticAllowed = true, executable = true),
        OptimizationOperationDefinition("android.game_interventions", "Graphics interventions", "Applies automatic FPS policy, selected render scale, and ANGLE preference to Performance Game Mode.", "AOSP game_overlay DeviceConfig through a package-validated Shizuku user service; captures and restores the complete prior value.", OptimizationCategory.GRAPHICS, OptimizationRisk.MODERATE, Reversibility.FULLY_REVERSIBLE, RequiredAccess.SHIZUKU_ADB, 31, 36, "The game can opt out and OEM firmware can omit individual interventions.", "game_interventions", dependencies = emptySet(), timeoutMs = 5_000, maxApplyRetries = 1, maxRestoreRetries = 2, confirmationRequired = false, automaticAllowed = true, executable = true),
    ).associateBy { definition -> definition.operationId }

    /**
     * Sorting gives a stable order that does not depend on map iteration, and placeholders are
     * included, for example android.game_interventions, android.game_mode, animation.scale,
     * audio.media_volume, display.brightness, display.keep_awake,
     * notification.interruption_filter.
     */
    fun all(): List<OptimizationOperationDefinition> = definitions.values.sortedBy(OptimizationOperationDefinition::operationId)

    /**
     * Returns null for an unknown id; placeholder ids are found like any other.
     */
    fun find(operationId: String): OptimizationOperationDefinition? = definitions[operationId]

    /**
     * Only registration is checked, not executable, so a placeholder id such as display.brightness
     * still succeeds here.
     */
    fun require(operationId: String): Result<OptimizationOperationDefinition> =
        definitions[operationId]?.let { definition -> Result.success(definition) }
            ?: Result.failure(IllegalArgumentException("Operation blocked because it is not registered."))

    /**
     * runCatching turns an exception from either step into a failed Result instead of letting it
     * escape.
     */
    fun resolveOrder(operationIds: List<String>): Result<List<OptimizationOperationDefinition>> = runCatching {
        // distinct keeps the first occurrence of each id in input order; the first unregistered id
        // throws and stops the mapping, so ["animation.scale", "x", "animation.scale"] fails with
        // the not-registered message.
        val requested = operationIds.distinct().map { id -> require(id).getOrThrow() }
        // Final ordering comes from OperationGraphResolver; its failure is rethrown here and
        // caught again by runCatching.
        OperationGraphResolver.resolve(requested).getOrThrow()
    }

    /**
     * Builds a placeholder that is never runnable: executable is false, risk is BLOCKED, access is
     * UNSUPPORTED, and there is no conflict group. The reason text fills both descriptions and
     * unavailableReason.
     */
    private fun unavailable(
        id: String,
        name: String,
        category: OptimizationCategory,
        reason: String,
    ): OptimizationOperationDefinition = OptimizationOperationDefinition(
        operationId = id,
        displayName = name,
        description = reason,
        technicalDescription = reason,
        category = category,
        risk = OptimizationRisk.BLOCKED,
        reversibility = Reversibility.UNKNOWN,
        requiredAccess = RequiredAccess.UNSUPPORTED,
        minApi = 26,
        maxTestedApi = 36,
        manufacturerLimitations = "Unavailable on all devices.",
        conflictGroup = null,
        dependencies = emptySet(),
        timeoutMs = 1_000,
        maxApplyRetries = 0,
        maxRestoreRetries = 0,
        confirmationRequired = false,
        automaticAllowed = false,
        executable = false,
        unavailableReason = reason,
    )
}
