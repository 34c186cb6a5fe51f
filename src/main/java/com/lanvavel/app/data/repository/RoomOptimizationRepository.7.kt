package com.lanvavel.app.data.repository

import android.content.Context
import android.provider.Settings
import com.lanvavel.app.data.database.OptimizationDao
import com.lanvavel.app.domain.optimization.BoosterOperationResult
import com.lanvavel.app.domain.optimization.OptimizationLogRedactor
import com.lanvavel.app.domain.optimization.OptimizationOperationDefinition
import com.lanvavel.app.domain.optimization.OptimizationTransaction
import com.lanvavel.app.domain.optimization.StoredOperationValue
import com.lanvavel.app.domain.optimization.TransactionState
import com.lanvavel.app.domain.optimization.TransactionStateMachine
import com.lanvavel.app.domain.optimization.VerificationStatus
import com.lanvavel.app.domain.repository.AnimationScalePlatformGateway
import com.lanvavel.app.domain.repository.GameModePlatformGateway
import com.lanvavel.app.domain.repository.LogRepository
import com.lanvavel.app.domain.repository.OptimizationPlatformGateway
import com.lanvavel.app.domain.repository.OptimizationRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RoomOptimizationRepository @Inject constructor(
    private val dao: OptimizationDao,
    private val platform: OptimizationPlatformGateway,
    private val gameModes: GameModePlatformGateway,
    private val animationScales: AnimationScalePlatformGateway,
    private val logs: LogRepository,
    @ApplicationContext private val context: Context,
    private val scope: CoroutineScope
) : OptimizationRepository {
    /**
     * Game operations need a package name and fail without one. Unknown operation ids always fail.
     */
    private fun read(definition: OptimizationOperationDefinition, packageName: String?): Result<StoredOperationValue> =
        when (definition.operationId) {
            "android.game_mode" -> packageName?.let {
                gameModes.capability(it).map { modeCapability -> StoredOperationValue.EnumValue(modeCapability.current) }
            } ?: Result.failure(IllegalArgumentException("Game package unavailable"))
            "animation.scale" -> animationScales.current().map { scale -> StoredOperationValue.StringValue(scale) }
            "notification.interruption_filter" -> {
                if (!platform.hasNotificationPolicyAccess()) Result.failure(SecurityException("Notification policy access unavailable"))
                else platform.currentInterruptionFilter().map { filter -> StoredOperationValue.IntegerValue(filter) }
            }
            "android.game_interventions" -> packageName?.let {
                gameModes.interventionConfig(it).map { config -> StoredOperationValue.StringValue(config) }
            } ?: Result.failure(IllegalArgumentException("Game package unavailable"))
            else -> Result.failure(IllegalArgumentException("Operation blocked because it is not registered for execution."))
        }

    private suspend fun executeValue(
        definition: OptimizationOperationDefinition,
        value: StoredOperationValue?,
        packageName: String?,
        restoring: Boolean
    ): BoosterOperationResult = withTimeoutOrNull(definition.timeoutMs) {
        executeValueWithoutTimeout(definition, value, packageName, restoring)
    } ?: BoosterOperationResult.TimedOut(definition.operationId)

    private fun executeValueWithoutTimeout(
        definition: OptimizationOperationDefinition,
        value: StoredOperationValue?,
        packageName: String?,
        restoring: Boolean
    ): BoosterOperationResult {
        // Non-executable definitions return here without reading or writing any platform state.
        if (!definition.executable) return BoosterOperationResult.Unsupported(
            definition.operationId,
            definition.unavailableReason ?: "Blocked"
        )
        // Runs before the read, so missing access reports PermissionRequired rather than a read
        // failure.
        if (definition.operationId == "notification.interruption_filter" &&
            !platform.hasNotificationPolicyAccess()
        ) return BoosterOperationResult.PermissionRequired(definition.operationId)
        // Skips the write when the current value already equals the target. If reading fails, the
        // result is compared as null.
        if (read(definition, packageName).getOrNull() == value) return BoosterOperationResult.AlreadyApplied(
            definition.operationId
        )
        // Retry counts exclude the first try, so maxApplyRetries = 2 gives 3 attempts. Restoring
        // uses its own limit.
        val attempts = if (restoring) definition.maxRestoreRetries + 1 else definition.maxApplyRetries + 1
        var lastFailure: Throwable? = null
        repeat(attempts) {
            val result = when (definition.operationId) {
                "android.game_mode" -> packageName?.let {
                    // The value's type must match the operation: EnumValue for game mode,
                    // StringValue for animation scale and interventions, IntegerValue for the
                    // interruption filter.
                    gameModes.setMode(it, (value as StoredOperationValue.EnumValue).value)
                } ?: Result.failure(IllegalArgumentException("Game package unavailable"))
                "animation.scale" -> animationScales.set((value as StoredOperationValue.StringValue).value)
                "notification.interruption_filter" -> platform.setInterruptionFilter((value as StoredOperationValue.IntegerValue).value)
                "android.game_interventions" -> packageName?.let {
                    gameModes.setInterventionConfig(it, (value as StoredOperationValue.StringValue).value)
                } ?: Result.failure(IllegalArgumentException("Game package unavailable"))
                else -> Result.failure(IllegalArgumentException("Operation blocked."))
            }
            // The first successful write ends the loop. Only a read-back equal to the target
            // counts as Success. NOT_APPLIED and UNVERIFIABLE both report VerificationFailed.
            if (result.isSuccess) return when (verify(definition, value, packageName)) {
                VerificationStatus.VERIFIED -> BoosterOperationResult.Success(definition.operationId, value)
                else -> BoosterOperationResult.VerificationFailed(definition.operationId)
            }
            val failure = result.exceptionOrNull()
            lastFailure = failure
            // Permission and argument errors will not change on retry, so they end the attempts at once.
            if (failure is SecurityException || failure is IllegalArgumentException) return BoosterOperationResult.Failed(
                definition.operationId,
                failure::class.java.simpleName,
                failure.message ?: "Operation failed"
            )
        }
        // Reached only when every attempt failed with some other error. The message comes from the
        // last attempt.
        return BoosterOperationResult.Failed(definition.operationId, "ApplyFailed", lastFailure?.message ?: "Operation failed")
    }

    /**
     * Success and AlreadyApplied both count as done. Any other result throws.
     */
    private fun requireSuccessful(result: BoosterOperationResult) {
        if (result !is BoosterOperationResult.Success && result !is BoosterOperationResult.AlreadyApplied) {
            throw IllegalStateException("Operation failed: $result")
        }
    }

    /**
     * A failed read gives UNVERIFIABLE, kept apart from NOT_APPLIED, where the read worked but the
     * value differs.
     */
    private fun verify(
        definition: OptimizationOperationDefinition,
        expected: StoredOperationValue?,
        packageName: String?
    ): VerificationStatus = read(definition, packageName).getOrNull()?.let { current ->
        if (current == expected) VerificationStatus.VERIFIED else VerificationStatus.NOT_APPLIED
    } ?: VerificationStatus.UNVERIFIABLE

    private suspend fun transition(
        transaction: OptimizationTransaction,
        state: TransactionState
    ): OptimizationTransaction {
        // The state check runs before the DAO write, so the row is updated only after the check
        // returns.
        TransactionStateMachine.requireTransition(transaction.state, state)
        val updated = transaction.copy(state = state)
        dao.updateTransaction(updated.toEntity())
        return updated
    }

    /**
     * Gives null instead of throwing when the setting cannot be read.
     */
    private fun readBootCount(): Int? = runCatching {
        Settings.Global.getInt(context.contentResolver, Settings.Global.BOOT_COUNT)
    }.getOrNull()

    private suspend fun audit(transactionId: String, message: String) {
        logs.log(
            directoryKey = "Optimization",
            level = "INFO",
            subsystem = "TransactionManager",
            message = OptimizationLogRedactor.sanitize("transaction=${transactionId.take(8)} $message"),
            timestamp = 0L
        )
    }
}
