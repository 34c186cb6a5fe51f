package com.lanvavel.app.data.repository

import android.content.Context
import android.os.Build
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.lanvavel.app.core.Clock
import com.lanvavel.app.core.OptimizationNotificationController
import com.lanvavel.app.core.OptimizationRestoreWorker
import com.lanvavel.app.data.database.OptimizationDao
import com.lanvavel.app.data.database.RestorePointEntity
import com.lanvavel.app.data.database.RestorePointValueEntity
import com.lanvavel.app.domain.optimization.BoostConsoleStatus
import com.lanvavel.app.domain.optimization.BoosterOperationResult
import com.lanvavel.app.domain.optimization.OperationExecutionState
import com.lanvavel.app.domain.optimization.OptimizationExecutionMode
import com.lanvavel.app.domain.optimization.OptimizationOperationRecord
import com.lanvavel.app.domain.optimization.OptimizationOperationRegistry
import com.lanvavel.app.domain.optimization.OptimizationTransaction
import com.lanvavel.app.domain.optimization.ProfileResolution
import com.lanvavel.app.domain.optimization.TransactionState
import com.lanvavel.app.domain.repository.OptimizationRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Singleton
class RoomOptimizationRepository @Inject constructor(
    private val dao: OptimizationDao,
    private val registry: OptimizationOperationRegistry,
    private val clock: Clock,
    @ApplicationContext private val context: Context,
    private val notifications: OptimizationNotificationController,
) : OptimizationRepository {
    /**
     * Serializes apply calls in this singleton, so the active-transaction check and the insert
     * that follows cannot interleave with another apply.
     */
    private val transactionMutex = Mutex()
    private val emergencyRestore = MutableStateFlow(false)

    /**
     * Records the original values and a restore point, then applies and verifies each operation.
     * A failure after at least one verified change triggers a restore of the transaction.
     */
    override suspend fun apply(
        resolution: ProfileResolution, packageName: String, sessionId: String?,
        mode: OptimizationExecutionMode, expirationAt: Long?,
    ): Result<OptimizationTransaction> = runCatching {
        // Preview and restore modes never apply changes. The thrown IllegalArgumentException
        // becomes a failed Result through runCatching.
        require(mode != OptimizationExecutionMode.PREVIEW_ONLY && mode != OptimizationExecutionMode.RESTORE_ONLY)
        require(resolution.canApply) { "Profile application is unavailable because a reliable restore point cannot be created." }
        transactionMutex.withLock {
            check(!emergencyRestore.value) { "Emergency restoration is in progress." }
            // Only one transaction may be active at a time. The check runs inside the lock to make
            // it atomic with the insert below.
            check(dao.activeCount() == 0) { "Another optimization transaction is active." }
            val ordered = registry.resolveOrder(resolution.executableOperations.map { it.definition.operationId }).getOrThrow()
            val now = clock.now(); val id = UUID.randomUUID().toString()
            var transaction = OptimizationTransaction(id, resolution.profileId, packageName, sessionId, mode, TransactionState.DRAFT, now, null, null, null, expirationAt, ordered.size, 0, 0, 0, null, null)
            dao.insertTransaction(transaction.toEntity())
            val records = mutableListOf<OptimizationOperationRecord>()
            var applied = 0
            event(id, null, "ANALYZING", BoostConsoleStatus.RUNNING)
            transaction = transition(transaction, TransactionState.VALIDATING)
            transaction = transition(transaction, TransactionState.CAPTURING_ORIGINAL_STATE)
            event(id, null, "CAPTURING_ORIGINAL", BoostConsoleStatus.RUNNING)
            // The index stores each record's position in the dependency order from resolveOrder,
            // and operations are applied in that order.
            records += ordered.mapIndexed { index, definition ->
                val operation = resolution.executableOperations.first { it.definition.operationId == definition.operationId }
                // Every original value must be readable before anything is written. One unreadable
                // value aborts the call while no operation has been applied.
                val original = read(definition, packageName).getOrElse { throw IllegalStateException("Original value unavailable") }
                OptimizationOperationRecord(
                    UUID.randomUUID().toString(), id, definition.operationId, index,
                    OperationExecutionState.CAPTURED, original, operation.requestedValue,
                    null, null, null,
                )
            }
            dao.insertRecords(records.map { it.toEntity() })
            val restorePoint = RestorePointEntity(
                restorePointId = UUID.randomUUID().toString(), transactionId = id, packageName = packageName,
                profileId = resolution.profileId, createdAt = now, expiresAt = expirationAt, state = "READY",
                protectedOperationCount = records.size, deviceFingerprint = Build.FINGERPRINT,
                androidVersion = Build.VERSION.RELEASE, appVersion = "1.3.1",
                rebootCountAtCreation = readBootCount(), requiresExplicitRestore = mode != OptimizationExecutionMode.APPLY_UNTIL_MANUAL_RESTORE,
            )
            dao.insertRestorePoint(restorePoint)
            dao.insertRestoreValues(records.map {
                // originalValue is never null here, because every record was built from a
                // successfully read original.
                RestorePointValueEntity(restorePoint.restorePointId, it.operationId, it.originalValue!!.encoded, null, it.schemaVersion)
            })
            event(id, null, "RESTORE_POINT_CREATED", BoostConsoleStatus.SUCCESS, verified = true)
            transaction = transition(transaction, TransactionState.AWAITING_CONFIRMATION)
            transaction = transition(transaction, TransactionState.APPLYING)
            try {
                records.forEach { original ->
                    event(id, original.operationId, "APPLYING", BoostConsoleStatus.RUNNING)
                    val definition = registry.require(original.operationId).getOrThrow()
                    val started = clock.now()
                    val result = executeValue(definition, original.requestedValue!!, packageName, false)
                    if (result !is BoosterOperationResult.Success && result !is BoosterOperationResult.AlreadyApplied)
                        dao.updateRecord(
                            original.copy(state = OperationExecutionState.FAILED, startedAt = started, completedAt = clock.now(), durationMillis = clock.now() - started, failureType = result::class.java.simpleName, failureMessage = "Operation did not verify.")
                                .toEntity(),
                        )
                    // The FAILED record above is persisted first. This check then throws, and the
                    // catch block decides whether a restore is needed.
                    check(result is BoosterOperationResult.Success || result is BoosterOperationResult.AlreadyApplied) { "Operation failed: $result" }
                    dao.updateRecord(
                        original.copy(state = OperationExecutionState.VERIFIED, appliedValue = original.requestedValue, verifiedValue = original.requestedValue, startedAt = started, completedAt = clock.now(), durationMillis = clock.now() - started)
                            .toEntity(),
                    )
                    event(id, original.operationId, "OPERATION_VERIFIED", BoostConsoleStatus.SUCCESS, verified = true)
                    applied++
                }
            } catch (failure: Throwable) {
                event(id, null, "FAILED", BoostConsoleStatus.FAILED)
                // `applied` counts only verified operations. Restore runs only if at least one
                // change landed. If the restore itself fails, getOrThrow replaces the original
                // failure with the restore error.
                if (applied > 0) {
                    dao.updateTransactionState(id, "ROLLBACK_REQUIRED", "Apply or verification failed.", clock.now())
                    restoreInternal(id, afterFailure = true, forceExternalChange = false).getOrThrow()
                } else {
                    dao.updateTransactionState(id, "FAILED", "Apply failed before a verified change.", clock.now())
                }
                // Rethrowing makes runCatching return a failure even after a successful rollback.
                throw failure
            }
            transaction = transition(transaction, TransactionState.VERIFYING)
            event(id, null, "VERIFYING", BoostConsoleStatus.RUNNING)
            // startedAt is the transaction creation time. appliedAt is when verification finished.
            transaction = transaction.copy(state = TransactionState.APPLIED, startedAt = now, appliedAt = clock.now(), successfulOperationCount = applied)
            dao.updateTransaction(transaction.toEntity())
            // The restore point is marked ACTIVE only after every operation is verified. On
            // failure it keeps its READY state.
            dao.updateRestorePoint(restorePoint.copy(state = "ACTIVE"))
            event(id, null, "COMPLETED", BoostConsoleStatus.SUCCESS, verified = true)
            audit(id, "transaction applied")
            notifications.show(resolution.profileName, packageName)
            if (mode == OptimizationExecutionMode.APPLY_FOR_DURATION && expirationAt != null) {
                val request = OneTimeWorkRequestBuilder<OptimizationRestoreWorker>()
                    .setInputData(workDataOf("transaction_id" to id))
                    .setInitialDelay((expirationAt - clock.now()).coerceAtLeast(0L), TimeUnit.MILLISECONDS)
                    .addTag("optimization-restore").build()
                // Each transaction has its own unique work name. REPLACE means scheduling again
                // for the same id keeps only the newest request.
                WorkManager.getInstance(context).enqueueUniqueWork(OptimizationRestoreWorker.uniqueName(id), ExistingWorkPolicy.REPLACE, request)
            }
            transaction
        }
    }

}
