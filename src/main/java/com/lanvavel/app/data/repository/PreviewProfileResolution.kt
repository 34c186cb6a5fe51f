/*
 * Builds a preview of a built-in profile without applying it. Each operation the profile names is
 * looked up in the registry and checked against what the device supports. Its current value is
 * captured when the operation is supported, and a target value and a user-facing reason are chosen
 * for it. Operations outside the profile are added as blocked entries. Only supported operations
 * with a captured original value become executable, and the profile's risk and apply flags come
 * from that set.
 */
package com.lanvavel.app.data.repository

import com.lanvavel.app.domain.optimization.BuiltInProfileOperationMap
import com.lanvavel.app.domain.optimization.OperationExecutionPolicy
import com.lanvavel.app.domain.optimization.OptimizationCapability
import com.lanvavel.app.domain.optimization.OptimizationRisk
import com.lanvavel.app.domain.optimization.ProfileResolution
import com.lanvavel.app.domain.optimization.ResolvedOperation
import com.lanvavel.app.domain.optimization.StoredOperationValue
import com.lanvavel.app.domain.repository.GameModeCapability

suspend fun RoomOptimizationRepository.previewProfile(
    profileId: String,
    profileName: String,
    packageName: String?,
): ProfileResolution {
    val requestedOperations = BuiltInProfileOperationMap.operations(profileId)
    val executable = requestedOperations.map { operationId ->
        val definition = registry.require(operationId).getOrThrow()
        // Game Mode is queried only for the two game operations and only when a package is given.
        // The raw Result is kept so its failure message can become the reason text.
        val gameModeResult = if (operationId in setOf("android.game_mode", "android.game_interventions") && packageName != null) {
            gameModes.capability(packageName)
        } else null
        // Animation scales are read only for animation.scale, so this is null for every other id.
        val animationCapability = if (operationId == "animation.scale") {
            animationScales.current()
        } else null
        val gameModeCapability: GameModeCapability? = gameModeResult?.getOrNull()
        // Branches are checked in order and the first match wins. For example, a game operation
        // with a null package is BLOCKED before the Shizuku check. A capability that lacks
        // "performance" among its available modes becomes UNSUPPORTED_MANUFACTURER.
        val capability =
            when {
                !OperationExecutionPolicy.isExecutable(definition) -> OptimizationCapability.BLOCKED
                operationId == "notification.interruption_filter" &&
                    !platform.hasNotificationPolicyAccess() -> OptimizationCapability.REQUIRES_PERMISSION
                operationId in setOf("android.game_mode", "android.game_interventions") &&
                    packageName == null -> OptimizationCapability.BLOCKED
                operationId in setOf("android.game_mode", "android.game_interventions") &&
                    gameModeCapability == null -> OptimizationCapability.REQUIRES_SHIZUKU
                // gameModeCapability is non-null here, because the previous branch already caught
                // the null case.
                operationId in setOf("android.game_mode", "android.game_interventions") &&
                    "performance" !in gameModeCapability?.available.orEmpty() ->
                    OptimizationCapability.UNSUPPORTED_MANUFACTURER
                // animation.scale needs Shizuku only when the read failed. A successful read falls
                // through to SUPPORTED.
                operationId == "animation.scale" &&
                    animationCapability?.isFailure == true -> OptimizationCapability.REQUIRES_SHIZUKU
                else -> OptimizationCapability.SUPPORTED
            }
        // A null original, whether from an unsupported capability or a failed read, keeps the
        // operation out of the executable set.
        val original =
            if (capability == OptimizationCapability.SUPPORTED) {
                when (operationId) {
                    "notification.interruption_filter" -> platform.currentInterruptionFilter().getOrNull()?.let(StoredOperationValue::IntegerValue)
                    "android.game_mode" -> gameModeCapability?.current?.let(StoredOperationValue::EnumValue)
                    "android.game_interventions" -> gameModes.interventionConfig(checkNotNull(packageName)).getOrNull()?.let(StoredOperationValue::StringValue)
                    "animation.scale" -> animationCapability?.getOrNull()?.let(StoredOperationValue::StringValue)
                    else -> null
                }
            } else null
        // Any id without its own branch requests IntegerValue(2).
        val requested = when (operationId) {
            "notification.interruption_filter" -> StoredOperationValue.IntegerValue(android.app.NotificationManager.INTERRUPTION_FILTER_PRIORITY)
            "android.game_mode" -> StoredOperationValue.EnumValue("performance")
            "animation.scale" -> StoredOperationValue.StringValue("0.5,0.5,0.5")
            "android.game_interventions" -> StoredOperationValue.StringValue(interventionSettings.request.value.encoded())
            else -> StoredOperationValue.IntegerValue(2)
        }
        val reason = when (capability) {
            OptimizationCapability.SUPPORTED -> when (operationId) {
                "android.game_mode" -> "Performance mode is advertised by Android for this game."
                "android.game_interventions" -> "Android exposes Game Mode interventions; the complete setting will be verified and restored."
                "animation.scale" -> "All three current animation scales can be captured, verified, and restored through Shizuku."
                else -> "Supported through Android notification policy APIs."
            }
            OptimizationCapability.REQUIRES_PERMISSION -> "Grant Notification Policy access in Android settings."
            // Only a Game Mode failure supplies its own message. A failed animation read leaves
            // gameModeResult null and shows the generic Shizuku text.
            OptimizationCapability.REQUIRES_SHIZUKU -> gameModeResult?.exceptionOrNull()?.message ?: "Start Shizuku and approve Lanvavel."
            OptimizationCapability.UNSUPPORTED_MANUFACTURER -> "Performance Game Mode is not advertised for this game on this device."
            else -> definition.unavailableReason ?: "Unavailable."
        }
        ResolvedOperation(definition, requested, original, capability, reason)
    }
    // Registry operations outside the profile are listed as blocked with Unavailable values, so
    // the preview covers every known operation.
    val unselected = registry.all()
        .filterNot { it.operationId in requestedOperations }
        .map { definition ->
            ResolvedOperation(definition, StoredOperationValue.Unavailable, null, OptimizationCapability.BLOCKED, definition.unavailableReason ?: "Not selected.")
        }
    // A SUPPORTED operation whose current value could not be read, such as a failed
    // interruption-filter read, goes to the unavailable list.
    val primary = executable.filter { it.capability == OptimizationCapability.SUPPORTED && it.originalValue != null }
    // Confirmation is required and apply is possible whenever at least one operation is ready. With
    // none ready, the highest risk defaults to INFORMATIONAL.
    return ProfileResolution(
        profileId = profileId,
        profileName = profileName,
        executableOperations = primary,
        unavailableOperations = executable.filterNot { it in primary } + unselected,
        warnings = listOf("No CPU clocks, GPU clocks, thermal limits, process killing, or arbitrary commands are used."),
        confirmationRequired = primary.isNotEmpty(),
        overallRisk = primary.maxOfOrNull { it.definition.risk } ?: OptimizationRisk.INFORMATIONAL,
        canApply = primary.isNotEmpty(),
    )
}
