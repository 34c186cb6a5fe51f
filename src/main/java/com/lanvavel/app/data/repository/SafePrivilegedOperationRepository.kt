/*
 * Runs Shizuku-backed privileged calls behind an allowlist and connection checks, and runs a
 * one-shot reversible write test of the window animation scale. execute looks the operation up in
 * OperationRegistry and rejects anything not read-only. It then checks the Android version,
 * connection state and identity, runs the gateway call under a shared mutex and a per-operation
 * timeout, maps the outcome to a PrivilegedResult and logs it. runDiagnostic chains three execute
 * calls. previewSafeWrite picks a temporary scale; runSafeWrite persists a transaction, an
 * operation record and a restore point before writing, then verifies the write, restores the value
 * and verifies again, recording how the transaction ended.
 */
package com.lanvavel.app.data.repository

import android.content.pm.PackageManager
import android.os.Build
import com.lanvavel.app.data.database.OptimizationDao
import com.lanvavel.app.data.database.OptimizationOperationRecordEntity
import com.lanvavel.app.data.database.OptimizationTransactionEntity
import com.lanvavel.app.data.database.RestorePointEntity
import com.lanvavel.app.data.database.RestorePointValueEntity
import com.lanvavel.app.data.shizuku.ShizukuGateway
import com.lanvavel.app.domain.privileged.DiagnosticReport
import com.lanvavel.app.domain.privileged.OperationRegistry
import com.lanvavel.app.domain.privileged.OperationRisk
import com.lanvavel.app.domain.privileged.PrivilegedOperation
import com.lanvavel.app.domain.privileged.PrivilegedResult
import com.lanvavel.app.domain.privileged.PrivilegedSource
import com.lanvavel.app.domain.privileged.RequiredIdentity
import com.lanvavel.app.domain.privileged.SafeWriteObservedState
import com.lanvavel.app.domain.privileged.SafeWritePolicy
import com.lanvavel.app.domain.privileged.SafeWritePreview
import com.lanvavel.app.domain.privileged.SafeWriteReport
import com.lanvavel.app.domain.optimization.OperationExecutionState
import com.lanvavel.app.domain.optimization.OptimizationExecutionMode
import com.lanvavel.app.domain.optimization.TransactionInitiator
import com.lanvavel.app.domain.optimization.TransactionState
import com.lanvavel.app.domain.repository.LogRepository
import com.lanvavel.app.domain.repository.PrivilegedOperationRepository
import com.lanvavel.app.domain.repository.ShizukuRepository
import com.lanvavel.app.domain.shizuku.ShizukuConnectionState
import com.lanvavel.app.domain.shizuku.ShizukuIdentity
import java.util.UUID
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A single shared instance, so every caller contends on the same connectionMutex.
 */
@Singleton
class SafePrivilegedOperationRepository @Inject constructor(
    private val shizukuRepository: ShizukuRepository,
    private val gateway: ShizukuGateway,
    private val logRepository: LogRepository,
    private val optimizationDao: OptimizationDao,
    @Named("io") private val dispatcher: CoroutineDispatcher,
) : PrivilegedOperationRepository {
    /**
     * Serializes gateway traffic between execute and runSafeWrite. A kotlinx Mutex is not
     * reentrant, so calling execute while runSafeWrite holds the lock would suspend forever;
     * runSafeWrite uses readyForCall instead.
     */
    private val connectionMutex = Mutex()

    /**
     * Stops at the first step that is not a Success with the expected value and returns that
     * step's result unchanged. On success the durations are summed, for example 12 + 30 + 8 = 50
     * ms.
     */
    override suspend fun runDiagnostic(): PrivilegedResult<DiagnosticReport> {
        // Binder liveness, service identity and the server version are checked as
        // three separately bounded operations.
        val binder = execute(PrivilegedOperation.CheckBinder.operationId)
        if (binder !is PrivilegedResult.Success || binder.value != true) return binder as PrivilegedResult<DiagnosticReport>
        val identity = execute(PrivilegedOperation.ReadServiceIdentity.operationId)
        if (identity !is PrivilegedResult.Success || identity.value !is ShizukuIdentity) return identity as PrivilegedResult<DiagnosticReport>
        val version = execute(PrivilegedOperation.ReadServerVersion.operationId)
        if (version !is PrivilegedResult.Success || version.value !is Pair<*, *>) return version as PrivilegedResult<DiagnosticReport>
        // First is the server version and second is the nullable patch version, as built by the
        // ReadServerVersion branch in execute.
        val pair = version.value as Pair<Int, Int?>
        return PrivilegedResult.Success(
            DiagnosticReport(true, identity.value, pair.first, pair.second, System.currentTimeMillis()),
            binder.durationMs + identity.durationMs + version.durationMs, PrivilegedSource.SHIZUKU_API,
        )
    }

    /**
     * The gates run in a fixed order: unknown, not read-only, Android version, connection state,
     * then identity. Each rejected call returns before the lock and before logging, so only calls
     * that reach the gateway are logged.
     */
    override suspend fun execute(operationId: String): PrivilegedResult<out Any> {
        val definition = OperationRegistry.find(operationId) ?: return PrivilegedResult.Blocked("Unknown operations are blocked by default.")
        // Both flags must agree, so an entry marked readOnly but carrying another risk level is
        // still blocked.
        if (!definition.readOnly || definition.operation.riskLevel != OperationRisk.READ_ONLY) {
            return PrivilegedResult.Blocked("Only allowlisted read-only diagnostics may run in Phase 3.")
        }
        if (Build.VERSION.SDK_INT < definition.minimumAndroidVersion) return PrivilegedResult.Unavailable("This Android version is unsupported.")
        val state = shizukuRepository.state.value
        if (state !is ShizukuConnectionState.Ready) {
            return when (state) {
                is ShizukuConnectionState.PermissionNotRequested, is ShizukuConnectionState.PermissionDenied,
                is ShizukuConnectionState.PermissionDeniedPermanently -> PrivilegedResult.PermissionRequired("Approve Lanvavel in the official Shizuku permission dialog.")
                else -> PrivilegedResult.Unavailable("Shizuku is not ready.", "Start Shizuku and recheck.")
            }
        }
        // A ROOT identity does not satisfy an ADB requirement; only an exact ADB match passes.
        if (definition.requiredIdentity == RequiredIdentity.ADB &&
            state.identity != ShizukuIdentity.ADB
        ) {
            return PrivilegedResult.InsufficientPrivilege("This approved operation requires Shizuku running with ADB identity.")
        }
        // Taken before the lock, so reported durations include time spent waiting for the mutex.
        // The timeout starts only once the lock is held.
        val started = System.currentTimeMillis()
        val result = try {
            connectionMutex.withLock {
                // The timeout bounds the ping, the permission check and the call together, not the
                // wait for the lock.
                withTimeout(definition.timeoutMs) {
                // The cached Ready state is only a snapshot, so liveness and permission are
                // checked again against the live service.
                if (!gateway.pingBinder()) {
                    PrivilegedResult.Unavailable("Shizuku service is not reachable.")
                } else {
                    when (gateway.checkPermission()) {
                        PackageManager.PERMISSION_GRANTED -> {
                            val value = when (definition.operation) {
                                PrivilegedOperation.CheckBinder -> true
                                PrivilegedOperation.ReadServerVersion -> gateway.serverVersion().let { it.serverVersion to it.serverPatchVersion }
                                // Only ADB or ROOT are accepted. Any other value ends the timed
                                // block early with Unavailable, and that becomes the result of the
                                // whole lock block.
                                PrivilegedOperation.ReadServiceIdentity -> when (gateway.authoritativeIdentity()) {
                                    ShizukuIdentity.ADB -> ShizukuIdentity.ADB
                                    ShizukuIdentity.ROOT -> ShizukuIdentity.ROOT
                                    else -> return@withTimeout PrivilegedResult.Unavailable("Shizuku did not report a supported service identity.")
                                }
                                else -> return@withTimeout PrivilegedResult.Blocked("No bounded executor exists for this diagnostic.")
                            }
                            PrivilegedResult.Success(value, elapsed(started), PrivilegedSource.SHIZUKU_API)
                        }
                        PackageManager.PERMISSION_DENIED -> PrivilegedResult.PermissionRequired("Lanvavel has not been granted Shizuku permission.")
                        else -> PrivilegedResult.Unavailable("Shizuku permission state is unavailable.", "Recheck after Shizuku stabilizes.")
                    }
                }
                }
            }
        } catch (e: TimeoutCancellationException) {
            // This handler must stay before the CancellationException one because the timeout
            // exception is a subclass of it; in the other order, timeouts would escape as
            // cancellation.
            PrivilegedResult.TimedOut(definition.timeoutMs)
        } catch (e: CancellationException) {
            // Genuine cancellation is rethrown so the caller's coroutine stops instead of
            // receiving a Failure.
            throw e
        } catch (e: Throwable) {
            // Every other exception is reduced to one generic failure code with no detail from the
            // exception.
            PrivilegedResult.Failure("REMOTE_FAILURE", "The diagnostic could not be completed.")
        }
        // Logged at INFO only for Success, otherwise at WARN, with the result class name as the
        // outcome.
        logRepository.log("Shizuku", if (result is PrivilegedResult.Success) "INFO" else "WARN", definition.operation.operationId, result::class.java.simpleName, elapsed(started))
        return result
    }

    /**
     * Wall-clock milliseconds since started.
     */
    private fun elapsed(started: Long) = System.currentTimeMillis() - started

    /**
     * Reads the setting without taking the mutex and writes nothing, so the preview can be stale
     * by the time runSafeWrite uses it.
     */
    override suspend fun previewSafeWrite(): PrivilegedResult<SafeWritePreview> =
        withContext(dispatcher) {
            val started = System.currentTimeMillis()
            if (!readyForCall()) {
                PrivilegedResult.Unavailable("Shizuku is not ready for the write test.")
            } else {
                val originalValue = gateway.readWindowAnimationScale()
                // Switch to the other approved scale so the test write is observable.
                val temporaryValue = if (originalValue.toDoubleOrNull() == 0.5) "1.0" else "0.5"
                PrivilegedResult.Success(SafeWritePreview(originalValue, temporaryValue), elapsed(started), PrivilegedSource.SHIZUKU_API)
            }
        }

    /**
     * The mutex is held for the whole sequence, database inserts included, so execute calls wait
     * until the test and its restoration finish.
     */
    override suspend fun runSafeWrite(preview: SafeWritePreview): PrivilegedResult<SafeWriteReport> =
        withContext(dispatcher) { connectionMutex.withLock {
        val started = System.currentTimeMillis()
        if (!readyForCall()) return@withContext PrivilegedResult.Unavailable("Shizuku is not ready for the write test.")
        // The original value need only parse as a number, but the temporary value must be exactly
        // "0.5" or "1.0", so "0.50" is rejected.
        if (preview.originalValue.toDoubleOrNull() == null || preview.temporaryValue !in setOf("0.5", "1.0")) {
            return@withContext PrivilegedResult.Blocked("The preview is invalid or no longer approved.")
        }
        val transactionId = UUID.randomUUID().toString()
        val restoreId = UUID.randomUUID().toString()
        val operationId = PrivilegedOperation.WriteWindowAnimationScaleTest.operationId
        val now = System.currentTimeMillis()
        // Persisted as DRAFT before any write, so a crash mid-test still leaves a record holding
        // the original value. The method later moves it only to RESTORED, RESTORED_AFTER_FAILURE
        // or ROLLBACK_REQUIRED.
        optimizationDao.insertTransaction(OptimizationTransactionEntity(
            transactionId, null, null, null, OptimizationExecutionMode.APPLY_FOR_DURATION.name, TransactionState.DRAFT.name,
            now, now, null, null, now + 300_000, 1,
            0, 0, 0, TransactionInitiator.USER.name, null))
        val operationRecordId = UUID.randomUUID().toString()
        // The record stays in CAPTURED here; this method never updates it.
        optimizationDao.insertRecords(listOf(OptimizationOperationRecordEntity(
            recordId = operationRecordId, transactionId = transactionId, operationId = operationId,
            orderIndex = 0, state = OperationExecutionState.CAPTURED.name, originalValue = preview.originalValue,
            requestedValue = preview.temporaryValue, appliedValue = null, verifiedValue = null,
            errorCode = null, startedAt = now, completedAt = null,
            restoredAt = null, durationMs = null, errorMessage = null,
            restoredValue = null, retryCount = 0, schemaVersion = 1)))
        // Expires 300_000 ms, five minutes, after creation. The fingerprint is cut to 120
        // characters.
        optimizationDao.insertRestorePoint(RestorePointEntity(
            restorePointId = restoreId, transactionId = transactionId, packageName = null, profileId = null, createdAt = now,
            expiresAt = now + 300_000, state = "READY",
            operationCount = 1, deviceFingerprintSnapshot = Build.FINGERPRINT.take(120),
            androidVersionSnapshot = Build.VERSION.RELEASE, appVersionSnapshot = "1.3.1",
            bootCountSnapshot = null, isAutomatic = true))
        // Keyed by restoreId and the operation id, pairing the value to restore with the value
        // applied.
        optimizationDao.insertRestoreValues(listOf(RestorePointValueEntity(
            restorePointId = restoreId, operationId = operationId,
            originalValue = preview.originalValue, appliedValue = preview.temporaryValue,
            schemaVersion = 1)))
        // Declared outside the try so the catch block can tell whether the test value was ever
        // written.
        var written = false
        try {
            // A timeout here lands in the catch below like any other exception, with written still
            // false.
            withTimeout(5_000) { gateway.writeWindowAnimationScale(preview.temporaryValue) }
            // Set only after the write returns, so a write that threw or timed out is never
            // undone.
            written = true
            val observedApplied = withTimeout(3_000) { gateway.readWindowAnimationScale() }
            // Compared as doubles, so "1" matches "1.0", while an unparsable read-back gives null
            // and fails.
            if (observedApplied.toDoubleOrNull() != preview.temporaryValue.toDouble()) {
                throw IllegalStateException("Apply verification failed")
            }
            // Readiness is checked again because the restore write needs the binder and the
            // permission too.
            if (!readyForCall()) throw IllegalStateException("Binder or permission lost before restoration")
            // Re-read just before restoring. Anything other than APPLIED means the setting moved
            // since the test write, so restoring now would clobber another change.
            val beforeOverwrite = withTimeout(3_000) { gateway.readWindowAnimationScale() }
            if (SafeWritePolicy.classify(beforeOverwrite, preview) != SafeWriteObservedState.APPLIED) {
                throw IllegalStateException("External setting change detected; automatic overwrite paused")
            }
            // Puts the original value back and then reads it to confirm, using the same timeouts
            // as the test write.
            withTimeout(5_000) { gateway.writeWindowAnimationScale(preview.originalValue) }
            val observedRestored = withTimeout(3_000) { gateway.readWindowAnimationScale() }
            if (observedRestored.toDoubleOrNull() != preview.originalValue.toDouble()) {
                throw IllegalStateException("Restore verification failed")
            }
            // Passes null as the error and the completion time.
            optimizationDao.updateTransactionState(
                transactionId,
                TransactionState.RESTORED.name,
                null,
                System.currentTimeMillis(),
            )
            // elapsed is computed twice, so the report's duration and the result's duration can
            // differ by a few milliseconds.
            PrivilegedResult.Success(
                SafeWriteReport(operationId, preview.originalValue, preview.temporaryValue, observedApplied, observedRestored, elapsed(started), true),
                elapsed(started),
                PrivilegedSource.SHIZUKU_API,
            )
        } catch (throwable: Throwable) {
            // This matches the message thrown above. If either text changes, an external change
            // is treated as an ordinary failure.
            val externalChange =
                throwable.message?.contains("External setting change") == true
            // Only put the original value back when our write went through and nobody else changed the setting.
            val restoredAfterFailure = runCatching {
                // written is set once the test write has returned, even if its read-back then threw.
                // A write that threw leaves nothing to undo. A detected external change is never
                // overwritten.
                if (externalChange || !written || !gateway.pingBinder() ||
                    gateway.checkPermission() != PackageManager.PERMISSION_GRANTED
                ) {
                    // Returning false here skips the restore attempt and leads to
                    // ROLLBACK_REQUIRED, or to EXTERNAL_CHANGE_DETECTED when an outside change was
                    // seen.
                    return@runCatching false
                }
                // A timeout or exception in this restore attempt is absorbed by runCatching and
                // counts as not restored.
                withTimeout(5_000) { gateway.writeWindowAnimationScale(preview.originalValue) }
                withTimeout(3_000) { gateway.readWindowAnimationScale() }.toDoubleOrNull() ==
                    preview.originalValue.toDouble()
            }.getOrDefault(false)
            // The exception's simple class name is stored as the error, for example
            // IllegalStateException after a failed verification.
            optimizationDao.updateTransactionState(
                transactionId,
                if (restoredAfterFailure) TransactionState.RESTORED_AFTER_FAILURE.name else TransactionState.ROLLBACK_REQUIRED.name,
                throwable::class.java.simpleName,
                System.currentTimeMillis(),
            )
            // External change wins over restoration. For example, a failed apply check after a
            // successful write, followed by a verified restore, gives APPLY_FAILED_RESTORED. A
            // test write that timed out gives RESTORE_REQUIRED because written is still false.
            PrivilegedResult.Failure(
                when {
                    externalChange -> "EXTERNAL_CHANGE_DETECTED"
                    restoredAfterFailure -> "APPLY_FAILED_RESTORED"
                    else -> "RESTORE_REQUIRED"
                },
                when {
                    externalChange ->
                        "An external setting change was detected. Lanvavel did not overwrite it; review Restore Center."
                    restoredAfterFailure ->
                        "The test failed and the original value was restored."
                    else ->
                        "Restoration requires attention in Restore Center."
                },
            )
        }
        } }

    /**
     * Combines the cached connection state with a live ping and permission check. Any exception
     * from the gateway counts as not ready.
     */
    private fun readyForCall(): Boolean {
        if (shizukuRepository.state.value !is ShizukuConnectionState.Ready) return false
        return runCatching {
            gateway.pingBinder() &&
                gateway.checkPermission() == PackageManager.PERMISSION_GRANTED
        }.getOrDefault(false)
    }

}
