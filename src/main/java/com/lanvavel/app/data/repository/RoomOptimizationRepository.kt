/*
 * Coordinates profile optimizations as persisted transactions. apply captures each operation's
 * current platform value, stores it with a restore point through the DAO, then writes and verifies
 * the requested values, while the restore paths write the originals back. Operation values are
 * read and written only through read and executeValue, which dispatch on the operation id to the
 * game-mode, animation-scale and notification gateways. apply, restore and keepCurrentValue share
 * one mutex, and apply also checks the emergency flag that restoreAll raises. Progress goes to the
 * events flow, transactions and restore points are exposed as eagerly collected StateFlows over
 * DAO queries, and timed applies hand the later restore to WorkManager.
 */
package com.lanvavel.app.data.repository

import android.content.Context
import android.os.Build
import android.provider.Settings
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
import com.lanvavel.app.data.optimization.GameInterventionSettings
import com.lanvavel.app.domain.optimization.BoostConsoleStatus
import com.lanvavel.app.domain.optimization.BoostExecutionEvent
import com.lanvavel.app.domain.optimization.BoosterOperationResult
import com.lanvavel.app.domain.optimization.ExternalChangePolicy
import com.lanvavel.app.domain.optimization.OperationExecutionState
import com.lanvavel.app.domain.optimization.OptimizationExecutionMode
import com.lanvavel.app.domain.optimization.OptimizationLogRedactor
import com.lanvavel.app.domain.optimization.OptimizationOperationDefinition
import com.lanvavel.app.domain.optimization.OptimizationOperationRecord
import com.lanvavel.app.domain.optimization.OptimizationOperationRegistry
import com.lanvavel.app.domain.optimization.OptimizationTransaction
import com.lanvavel.app.domain.optimization.ProfileResolution
import com.lanvavel.app.domain.optimization.RestoreDecision
import com.lanvavel.app.domain.optimization.RestorePoint
import com.lanvavel.app.domain.optimization.StoredOperationValue
import com.lanvavel.app.domain.optimization.TransactionInitiator
import com.lanvavel.app.domain.optimization.TransactionState
import com.lanvavel.app.domain.optimization.TransactionStateMachine
import com.lanvavel.app.domain.optimization.VerificationStatus
import com.lanvavel.app.domain.repository.AnimationScalePlatformGateway
import com.lanvavel.app.domain.repository.GameModePlatformGateway
import com.lanvavel.app.domain.repository.LogRepository
import com.lanvavel.app.domain.repository.OptimizationPlatformGateway
import com.lanvavel.app.domain.repository.OptimizationRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Only preview and deleteCompletedHistory switch to the io dispatcher; apply, restore,
 * keepCurrentValue, restoreAll and recover run their DAO and platform calls on the caller's
 * context.
 */
@Singleton
class RoomOptimizationRepository @Inject constructor(
    private val dao: OptimizationDao,
    internal val registry: OptimizationOperationRegistry,
    internal val platform: OptimizationPlatformGateway,
    internal val gameModes: GameModePlatformGateway,
    internal val animationScales: AnimationScalePlatformGateway,
    internal val interventionSettings: GameInterventionSettings,
    private val logs: LogRepository,
    private val clock: Clock,
    @ApplicationContext private val context: Context,
    private val notifications: OptimizationNotificationController,
    @Named("io") private val dispatcher: CoroutineDispatcher,
    @Named("application") private val scope: CoroutineScope,
) : OptimizationRepository {
    /**
     * There is no replay and the buffer holds 80 events. tryEmit in event never suspends, so an
     * event is dropped when subscribers lag and the buffer is full, and events emitted with no
     * subscriber are not kept for later collectors.
     */
    private val mutableEvents = MutableSharedFlow<BoostExecutionEvent>(extraBufferCapacity = 80)
    override val events: SharedFlow<BoostExecutionEvent> = mutableEvents.asSharedFlow()
    /**
     * Singleton scope gives all callers one mutex, so transactions are serialized across the app.
     * Serializes apply calls in this singleton, so the active-transaction check and the insert
     * that follows cannot interleave with another apply.
     * Mutex is not reentrant, so code already holding it must not call restore again.
     */
    private val transactionMutex = Mutex()
    /**
     * Raised by restoreAll for its whole run. apply checks it after taking the mutex, so no new
     * transaction starts while emergency restores are queued or running.
     */
    private val emergencyRestore = MutableStateFlow(false)

    /**
     * Collection starts eagerly in the application scope, so the list stays current from
     * construction and reads emptyList until the DAO query first emits.
     */
    override val transactions: StateFlow<List<OptimizationTransaction>> = DomainTransactionFlow(dao.observeTransactions())
        .stateIn(scope, SharingStarted.Eagerly, emptyList())

    /**
     * Same mapping as the full list, limited to active transactions.
     */
    override val activeTransactions: StateFlow<List<OptimizationTransaction>> = DomainTransactionFlow(dao.observeActiveTransactions())
        .stateIn(scope, SharingStarted.Eagerly, emptyList())

    /**
     * Shares eagerly like transactions and holds an empty list until the restore point query first
     * emits.
     */
    override val restorePoints: StateFlow<List<RestorePoint>> = RestorePointEntityMapFlow(dao.observeRestorePoints())
        .stateIn(scope, SharingStarted.Eagerly, emptyList())

    private fun event(
        transactionId: String,
        operationId: String?,
        stage: String,
        status: BoostConsoleStatus,
        verified: Boolean = false,
    ) {
        // verified defaults to false; only stages that follow a confirmed value pass true.
        mutableEvents.tryEmit(BoostExecutionEvent(transactionId, operationId, stage, status, verified))
    }

    /**
     * Runs the profile preview on the io dispatcher, so callers may invoke it from the main
     * thread.
     */
    override suspend fun preview(profileId: String, profileName: String, packageName: String?): ProfileResolution =
        withContext(dispatcher) { previewProfile(profileId, profileName, packageName) }

    /**
     * Records the original values and a restore point, then applies and verifies each operation.
     * A failure after at least one verified change triggers a restore of the transaction.
     */
    override suspend fun apply(
        resolution: ProfileResolution, packageName: String?, sessionId: String?,
        mode: OptimizationExecutionMode, expirationAt: Long?,
    ): Result<OptimizationTransaction> = runCatching {
        // Both require calls throw IllegalArgumentException inside runCatching. A preview-only or
        // restore-only mode, or a resolution that cannot apply, therefore comes back as
        // Result.failure before the lock is taken or anything is written.
        require(mode != OptimizationExecutionMode.PREVIEW_ONLY && mode != OptimizationExecutionMode.RESTORE_ONLY)
        require(resolution.canApply) { "Profile application is unavailable because a reliable restore point cannot be created." }
        transactionMutex.withLock {
            check(!emergencyRestore.value) { "Emergency restoration is in progress." }
            // The count comes from the DAO, so any transaction still stored as active blocks a new
            // apply, even one left from before a restart.
            check(dao.activeCount() == 0) { "Another optimization transaction is active." }
            // resolveOrder returns the definitions in execution order. That order fixes each
            // record's index below and the order in which values are written.
            val ordered = registry.resolveOrder(resolution.executableOperations.map { it.definition.operationId }).getOrThrow()
            val now = clock.now(); val id = UUID.randomUUID().toString()
            // Starts in DRAFT, with the planned operation count set to the ordered size and the
            // counter fields at zero.
            var transaction = OptimizationTransaction(id, resolution.profileId, packageName, sessionId, mode, TransactionState.DRAFT, now, null, null, null, expirationAt, ordered.size, 0, 0, 0, TransactionInitiator.USER, null)
            // The row must exist before transition runs, because transition persists each state
            // change with updateTransaction.
            dao.insertTransaction(transaction.toEntity())
            val records = mutableListOf<OptimizationOperationRecord>()
            var applied = 0
            event(id, null, "ANALYZING", BoostConsoleStatus.RUNNING)
            transaction = transition(transaction, TransactionState.VALIDATING)
            transaction = transition(transaction, TransactionState.CAPTURING_ORIGINAL_STATE)
            event(id, null, "CAPTURING_ORIGINAL", BoostConsoleStatus.RUNNING)
            // Every original value is read before any write. If one read fails, the
            // IllegalStateException leaves this block before any record or restore point is
            // stored, and no platform value has changed yet.
            records += ordered.mapIndexed { index, definition ->
                val operation = resolution.executableOperations.first { it.definition.operationId == definition.operationId }
                val original = read(definition, packageName).getOrElse { throw IllegalStateException("Original value unavailable") }
                OptimizationOperationRecord(
                    UUID.randomUUID().toString(), id, definition.operationId, index,
                    OperationExecutionState.CAPTURED, original, operation.requestedValue,
                    null, null, null,
                )
            }
            // Records are stored in CAPTURED state with both the original and the requested value,
            // which restoreInternal reads back later.
            dao.insertRecords(records.map { it.toEntity() })
            // restoreInternal compares the fingerprint and release snapshots with the running
            // build and refuses to restore if either differs. isAutomatic is false only for
            // APPLY_UNTIL_MANUAL_RESTORE.
            val restorePoint = RestorePointEntity(
                restorePointId = UUID.randomUUID().toString(), transactionId = id, packageName = packageName,
                profileId = resolution.profileId, createdAt = now, expiresAt = expirationAt, state = "READY",
                operationCount = records.size, deviceFingerprintSnapshot = Build.FINGERPRINT,
                androidVersionSnapshot = Build.VERSION.RELEASE, appVersionSnapshot = "1.3.1",
                bootCountSnapshot = readBootCount(), isAutomatic = mode != OptimizationExecutionMode.APPLY_UNTIL_MANUAL_RESTORE,
            )
            dao.insertRestorePoint(restorePoint)
            dao.insertRestoreValues(records.map {
                // originalValue is always set here, since every record was built from a successful
                // read above.
                RestorePointValueEntity(restorePoint.restorePointId, it.operationId, it.originalValue!!.encoded, null, it.schemaVersion)
            })
            event(id, null, "RESTORE_POINT_CREATED", BoostConsoleStatus.SUCCESS, verified = true)
            // Moves through AWAITING_CONFIRMATION into APPLYING with nothing in between. Each
            // transition is checked and persisted, so the state machine must allow this sequence.
            transaction = transition(transaction, TransactionState.AWAITING_CONFIRMATION)
            transaction = transition(transaction, TransactionState.APPLYING)
            try {
                // Records run in resolved order. AlreadyApplied counts like Success, so an
                // operation whose value already matched still increments applied.
                records.forEach { record ->
                    event(id, record.operationId, "APPLYING", BoostConsoleStatus.RUNNING)
                    val definition = registry.require(record.operationId).getOrThrow()
                    val started = clock.now()
                    val result = executeValue(definition, record.requestedValue!!, packageName, false)
                    // On any other result, the record is stored as FAILED with the result's class
                    // name before the check below throws into the catch block.
                    if (result !is BoosterOperationResult.Success && result !is BoosterOperationResult.AlreadyApplied)
                        dao.updateRecord(
                            record.copy(state = OperationExecutionState.FAILED, startedAt = started, completedAt = clock.now(), durationMs = clock.now() - started, errorCode = result::class.java.simpleName, errorMessage = "Operation did not verify.")
                                .toEntity(),
                        )
                    check(result is BoosterOperationResult.Success || result is BoosterOperationResult.AlreadyApplied) { "Operation failed: $result" }
                    // appliedValue and verifiedValue are set to the requested value.
                    // restoreInternal uses this to tell an external change from the value this
                    // transaction wrote.
                    dao.updateRecord(
                        record.copy(state = OperationExecutionState.VERIFIED, appliedValue = record.requestedValue, verifiedValue = record.requestedValue, startedAt = started, completedAt = clock.now(), durationMs = clock.now() - started)
                            .toEntity(),
                    )
                    event(id, record.operationId, "OPERATION_VERIFIED", BoostConsoleStatus.SUCCESS, verified = true)
                    applied++
                }
            } catch (failure: Throwable) {
                event(id, null, "FAILED", BoostConsoleStatus.FAILED)
                // Example: with three records, if the second fails, applied is 1, so the
                // transaction goes to ROLLBACK_REQUIRED and is rolled back; if the first fails,
                // applied is 0 and it is only marked FAILED. restoreInternal is called directly
                // because the mutex is already held here. If that restore returns a failure,
                // getOrThrow throws the restore error instead of the original one.
                if (applied > 0) {
                    dao.updateTransactionState(id, "ROLLBACK_REQUIRED", "Apply or verification failed.", clock.now())
                    restoreInternal(id, afterFailure = true, forceExternalChange = false).getOrThrow()
                } else {
                    dao.updateTransactionState(id, "FAILED", "Apply failed before a verified change.", clock.now())
                }
                // Rethrowing makes runCatching return a failure to the caller even when the
                // rollback succeeded.
                throw failure
            }
            transaction = transition(transaction, TransactionState.VERIFYING)
            event(id, null, "VERIFYING", BoostConsoleStatus.RUNNING)
            // startedAt is the transaction creation time. completedAt is when verification finished.
            transaction = transaction.copy(state = TransactionState.APPLIED, startedAt = now, completedAt = clock.now(), successfulOperationCount = applied)
            // APPLIED is written by copy and updateTransaction rather than through transition, so
            // the state machine check does not run for this step.
            dao.updateTransaction(transaction.toEntity())
            // ACTIVE marks the restore point as guarding applied values. restoreInternal later
            // sets it to RESTORING and then to RESTORED or PARTIALLY_RESTORED.
            dao.updateRestorePoint(restorePoint.copy(state = "ACTIVE"))
            event(id, null, "COMPLETED", BoostConsoleStatus.SUCCESS, verified = true)
            audit(id, "transaction applied")
            notifications.show(resolution.profileName, packageName)
            // Only timed applies schedule a restore worker. The delay is expirationAt minus now,
            // floored at zero: an expiry 60000 ms from now waits 60000 ms, and one already past
            // runs without delay. The unique name is per transaction with REPLACE, so enqueueing
            // the same id again replaces the pending request.
            if (mode == OptimizationExecutionMode.APPLY_FOR_DURATION && expirationAt != null) {
                val request = OneTimeWorkRequestBuilder<OptimizationRestoreWorker>()
                    .setInputData(workDataOf(OptimizationRestoreWorker.KEY_TRANSACTION_ID to id))
                    .setInitialDelay((expirationAt - clock.now()).coerceAtLeast(0L), TimeUnit.MILLISECONDS)
                    .addTag("optimization-restore").build()
                WorkManager.getInstance(context).enqueueUniqueWork(OptimizationRestoreWorker.uniqueName(id), ExistingWorkPolicy.REPLACE, request)
            }
            transaction
        }
    }

    // Runs the restore step while holding the transaction lock.
    override suspend fun restore(
        transactionId: String,
        forceExternalChange: Boolean
    ): Result<OptimizationTransaction> = transactionMutex.withLock {
        restoreInternal(transactionId, afterFailure = false, forceExternalChange = forceExternalChange)
    }

    // Accepts the externally changed values as current and marks the transaction and its restore point as restored.
    override suspend fun keepCurrentValue(transactionId: String): Result<OptimizationTransaction> = transactionMutex.withLock { runCatching {
        // Both lookups throw IllegalStateException inside runCatching, so a missing transaction or
        // restore point yields Result.failure with nothing changed.
        val transaction = checkNotNull(dao.transaction(transactionId)) { "Transaction not found." }
        val restorePoint = checkNotNull(dao.restorePoint(transactionId)) { "Restore point not found." }
        val records = dao.records(transactionId)
        // Fails with IllegalArgumentException when no record is waiting in EXTERNAL_CHANGE, for
        // example after a forced restore has already written every original.
        require(records.any { it.state == "EXTERNAL_CHANGE" }) { "No external change is awaiting a decision." }
        records.filter { it.state == "EXTERNAL_CHANGE" }.forEach { entity ->
            val definition = registry.require(entity.operationId).getOrThrow()
            // The live platform value is read again and stored as restoredValue. If a read fails,
            // getOrThrow aborts the loop, so earlier records stay updated while the transaction is
            // left unchanged.
            val current = read(definition, transaction.packageName).getOrThrow()
            dao.updateRecord(entity.copy(state = "RESTORED", restoredValue = current.encoded, restoredAt = clock.now(), errorCode = null, errorMessage = "User kept the newer external value."))
        }
        // restoredOperationCount becomes the total number of records, not just those that were in
        // EXTERNAL_CHANGE, and failedOperationCount is reset to zero.
        val updated = transaction.toDomain().copy(state = TransactionState.RESTORED, restoredAt = clock.now(), failedOperationCount = 0, restoredOperationCount = records.size)
        dao.updateTransaction(updated.toEntity())
        dao.updateRestorePoint(restorePoint.copy(state = "RESTORED"))
        audit(transactionId, "external value kept by user")
        // As after a restore, the ongoing notification goes once nothing is active.
        if (dao.activeCount() == 0) notifications.dismiss()
        updated
    } }

    /**
     * restore is called once per transaction in turn and takes the mutex itself, so a running
     * apply finishes first. The finally block lowers the flag even if a call throws.
     */
    override suspend fun restoreAll(): List<Result<OptimizationTransaction>> {
        emergencyRestore.value = true
        return try {
            // Newest transactions are undone first.
            dao.activeTransactionsNow().map { restore(it.transactionId) }
        } finally {
            emergencyRestore.value = false
        }
    }

    /**
     * Only APPLIED, ROLLBACK_REQUIRED and ROLLING_BACK transactions are restored. Any other active
     * state is returned unchanged as a success, so the caller gets one result per active
     * transaction.
     */
    override suspend fun recover(): List<Result<OptimizationTransaction>> =
        dao.activeTransactionsNow().map { it.toDomain() }.map { transaction ->
            if (transaction.state == TransactionState.APPLIED ||
                transaction.state == TransactionState.ROLLBACK_REQUIRED ||
                transaction.state == TransactionState.ROLLING_BACK
            ) {
                // These states are restored in DAO order (newest first), as in restoreAll.
                restore(transaction.transactionId)
            } else {
                Result.success(transaction)
            }
        }

    /**
     * Runs the DAO delete on the io dispatcher and returns the count the DAO reports.
     */
    override suspend fun deleteCompletedHistory(cutoff: Long): Int = withContext(dispatcher) { dao.deleteCompletedBefore(cutoff) }

    /**
     * Callers must already hold transactionMutex, as apply and restore do. Every thrown error,
     * including the build checks, becomes Result.failure through runCatching.
     */
    private suspend fun restoreInternal(
        transactionId: String,
        afterFailure: Boolean,
        forceExternalChange: Boolean,
    ): Result<OptimizationTransaction> = runCatching {
        // The RESTORING event is emitted even when the lookups below then fail.
        event(transactionId, null, "RESTORING", BoostConsoleStatus.RESTORING)
        val transactionEntity = dao.transaction(transactionId)
            ?: error("Restore point transaction not found.")
        val restorePoint = dao.restorePoint(transactionId) ?: error("Restore point unavailable.")
        // Both build checks run before any state changes. After a different build or an Android
        // update, the transaction and restore point stay as stored and the call returns a failure.
        check(restorePoint.deviceFingerprintSnapshot == Build.FINGERPRINT) {
            "Restore point invalid after device build change."
        }
        check(restorePoint.androidVersionSnapshot == Build.VERSION.RELEASE) {
            "Restore point invalid after Android update."
        }
        var transaction = transactionEntity.toDomain()
        // The write is skipped when a retry resumes a transaction already in ROLLING_BACK, and
        // failureReason is carried over unchanged.
        if (transaction.state != TransactionState.ROLLING_BACK) {
            dao.updateTransactionState(transactionId, TransactionState.ROLLING_BACK.name, transaction.failureReason, null)
            transaction = transaction.copy(state = TransactionState.ROLLING_BACK)
        }
        dao.updateRestorePoint(restorePoint.copy(state = "RESTORING"))
        // restored and failed count records, not attempts, and each record adds to exactly one of
        // them.
        var restored = 0
        var failed = 0
        // A record that fails to restore is marked for retry; the remaining records are still processed.
        dao.records(transactionId).sortedWith(OrderIndexDescendingComparator()).forEach { record ->
            try {
                event(transactionId, record.operationId, "RESTORING", BoostConsoleStatus.RESTORING)
                val definition = registry.require(record.operationId).getOrThrow()
                /**
                 * decode returns null for a stored value it cannot read, and error turns that into
                 * a record failure through the catch below.
                 */
                val original = StoredOperationValue.decode(record.originalValue)
                    ?: error("Stored value schema unavailable.")
                /**
                 * Falls back to requestedValue when the apply loop never set appliedValue, as for
                 * records that were captured but not written.
                 */
                val applied = StoredOperationValue.decode(record.appliedValue ?: record.requestedValue)
                /**
                 * A failed read of the live value throws into the catch, so the record is marked
                 * FAILED and counted.
                 */
                val current = read(definition, transactionEntity.packageName).getOrThrow()
                /**
                 * The policy weighs the live value against the applied and original values. Only
                 * RESTORE_ORIGINAL and a forced PAUSE_EXTERNAL_CHANGE write to the platform.
                 */
                when (ExternalChangePolicy.decide(current, applied, original)) {
                    RestoreDecision.RESTORE_ORIGINAL -> {
                        // requireSuccessful throws unless the write returned Success or
                        // AlreadyApplied, so a timeout or a failed verification lands in the catch
                        // block.
                        requireSuccessful(executeValue(definition, original, transactionEntity.packageName, restoring = true))
                        dao.updateRecord(record.copy(state = "RESTORED", restoredValue = original.encoded, restoredAt = clock.now(), errorCode = null, errorMessage = null))
                        restored++
                    }
                    RestoreDecision.ALREADY_RESTORED -> {
                        // No write is needed here, and errorCode and errorMessage are left as they
                        // were.
                        dao.updateRecord(record.copy(state = "RESTORED", restoredValue = original.encoded, restoredAt = clock.now()))
                        restored++
                    }
                    RestoreDecision.PAUSE_EXTERNAL_CHANGE -> {
                        if (forceExternalChange) {
                            requireSuccessful(executeValue(definition, original, transactionEntity.packageName, restoring = true))
                            dao.updateRecord(record.copy(state = "RESTORED", restoredValue = original.encoded, restoredAt = clock.now(), errorCode = null, errorMessage = null))
                            restored++
                        } else {
                            // Without force, the value is left untouched and the record waits for
                            // keepCurrentValue or a forced restore. It counts as failed, so the
                            // transaction ends PARTIALLY_RESTORED.
                            dao.updateRecord(record.copy(state = "EXTERNAL_CHANGE", errorCode = "ExternalChangeDetected", errorMessage = "Current value differs from both original and applied values."))
                            failed++
                        }
                    }
                }
            } catch (throwable: Throwable) {
                // retryCount grows by one for each failed restore of this record, and the record
                // stays in FAILED for a later restore call.
                failed++
                dao.updateRecord(record.copy(state = "FAILED", errorCode = throwable.javaClass.simpleName, errorMessage = "Restore failed; retry remains available.", retryCount = record.retryCount + 1))
            }
        }
        // Example: three records with two restored and one external change give failed = 1. The
        // transaction and restore point both become PARTIALLY_RESTORED, and the event is WARNING
        // with verified false. With failed = 0, afterFailure chooses RESTORED_AFTER_FAILURE over
        // RESTORED.
        val finalState = when {
            failed == 0 && afterFailure -> TransactionState.RESTORED_AFTER_FAILURE
            failed == 0 -> TransactionState.RESTORED
            else -> TransactionState.PARTIALLY_RESTORED
        }
        transaction = transaction.copy(state = finalState, completedAt = clock.now(), restoredOperationCount = restored, failedOperationCount = failed)
        dao.updateTransaction(transaction.toEntity())
        dao.updateRestorePoint(restorePoint.copy(state = if (failed == 0) "RESTORED" else "PARTIALLY_RESTORED"))
        audit(transactionId, "restore result=${finalState.name}")
        if (dao.activeCount() == 0) notifications.dismiss()
        event(transactionId, null, "RESTORED", if (failed == 0) BoostConsoleStatus.RESTORED else BoostConsoleStatus.WARNING, failed == 0)
        transaction
    }
    /**
     * Maps each supported operation id to its gateway reader and wraps the value in the subtype
     * that executeValueWithoutTimeout casts to for the same id: EnumValue for game mode,
     * StringValue for animation scale and interventions, IntegerValue for the interruption filter.
     * Package-scoped operations fail with IllegalArgumentException when packageName is null, and
     * so does any unregistered id.
     */
    private fun read(definition: OptimizationOperationDefinition, packageName: String?): Result<StoredOperationValue> =
        when (definition.operationId) {
            "android.game_mode" -> packageName?.let {
                gameModes.capability(it).map { modeCapability -> StoredOperationValue.EnumValue(modeCapability.current) }
            } ?: Result.failure(IllegalArgumentException("Game package unavailable"))
            "animation.scale" -> animationScales.current().map { scale -> StoredOperationValue.StringValue(scale) }
            "notification.interruption_filter" -> {
                // Access is checked before reading, so missing access returns a SecurityException
                // failure without calling the gateway reader.
                if (!platform.hasNotificationPolicyAccess()) Result.failure(SecurityException("Notification policy access unavailable"))
                else platform.currentInterruptionFilter().map { filter -> StoredOperationValue.IntegerValue(filter) }
            }
            "android.game_interventions" -> packageName?.let {
                gameModes.interventionConfig(it).map { config -> StoredOperationValue.StringValue(config) }
            } ?: Result.failure(IllegalArgumentException("Game package unavailable"))
            else -> Result.failure(IllegalArgumentException("Operation blocked because it is not registered for execution."))
        }

    /**
     * A null from withTimeoutOrNull means the definition's timeoutMs elapsed, and it becomes
     * TimedOut for the operation.
     */
    private suspend fun executeValue(
        definition: OptimizationOperationDefinition,
        value: StoredOperationValue,
        packageName: String?,
        restoring: Boolean
    ): BoosterOperationResult = withTimeoutOrNull(definition.timeoutMs) {
        executeValueWithoutTimeout(definition, value, packageName, restoring)
    } ?: BoosterOperationResult.TimedOut(definition.operationId)

    private fun executeValueWithoutTimeout(
        definition: OptimizationOperationDefinition,
        value: StoredOperationValue,
        packageName: String?,
        restoring: Boolean
    ): BoosterOperationResult {
        // Checks run in this order: a non-executable definition returns Unsupported, missing
        // notification policy access returns PermissionRequired, and a live value already equal to
        // the target returns AlreadyApplied without any write.
        if (!definition.executable) return BoosterOperationResult.Unsupported(
            definition.operationId,
            definition.unavailableReason ?: "Blocked"
        )
        if (definition.operationId == "notification.interruption_filter" &&
            !platform.hasNotificationPolicyAccess()
        ) return BoosterOperationResult.PermissionRequired(definition.operationId)
        // A failed read yields null, which never equals value, so the write goes ahead.
        if (read(definition, packageName).getOrNull() == value) return BoosterOperationResult.AlreadyApplied(
            definition.operationId
        )
        // Retries add to the first attempt: a maxApplyRetries of 2 allows three writes, and
        // restores use maxRestoreRetries instead.
        val attempts = if (restoring) definition.maxRestoreRetries + 1 else definition.maxApplyRetries + 1
        var lastFailure: Throwable? = null
        repeat(attempts) {
            // The value must be the subtype that read produces for this id. Any other subtype
            // makes the cast throw out of this method instead of producing a result.
            val result = when (definition.operationId) {
                "android.game_mode" -> packageName?.let {
                    gameModes.setMode(it, (value as StoredOperationValue.EnumValue).value)
                } ?: Result.failure(IllegalArgumentException("Game package unavailable"))
                "animation.scale" -> animationScales.set((value as StoredOperationValue.StringValue).value)
                "notification.interruption_filter" -> platform.setInterruptionFilter((value as StoredOperationValue.IntegerValue).value)
                "android.game_interventions" -> packageName?.let {
                    gameModes.setInterventionConfig(it, (value as StoredOperationValue.StringValue).value)
                } ?: Result.failure(IllegalArgumentException("Game package unavailable"))
                else -> Result.failure(IllegalArgumentException("Operation blocked."))
            }
            // A successful write is verified once by reading it back. A mismatch or an unreadable
            // value returns VerificationFailed at once, without another write attempt.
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
        // Reached only when every attempt failed with a retryable error; the last failure's
        // message is kept.
        return BoosterOperationResult.Failed(definition.operationId, "ApplyFailed", lastFailure?.message ?: "Operation failed")
    }

    /**
     * Used on the restore paths, where any result other than Success or AlreadyApplied must become
     * an exception for the per-record catch.
     */
    private fun requireSuccessful(result: BoosterOperationResult) {
        if (result !is BoosterOperationResult.Success && result !is BoosterOperationResult.AlreadyApplied) {
            throw IllegalStateException("Operation failed: $result")
        }
    }

    /**
     * Compares with ==. A failed read gives UNVERIFIABLE and a different value gives NOT_APPLIED,
     * and the caller treats both as not verified.
     */
    private fun verify(
        definition: OptimizationOperationDefinition,
        expected: StoredOperationValue?,
        packageName: String?
    ): VerificationStatus = read(definition, packageName).getOrNull()?.let { current ->
        if (current == expected) VerificationStatus.VERIFIED else VerificationStatus.NOT_APPLIED
    } ?: VerificationStatus.UNVERIFIABLE

    /**
     * The state machine check runs before the write, so if it throws, nothing is persisted and the
     * caller's transaction keeps its previous state.
     */
    private suspend fun transition(
        transaction: OptimizationTransaction,
        state: TransactionState
    ): OptimizationTransaction {
        TransactionStateMachine.requireTransition(transaction.state, state)
        val updated = transaction.copy(state = state)
        dao.updateTransaction(updated.toEntity())
        return updated
    }

    /**
     * Settings.Global.getInt throws when the setting is absent, and runCatching turns that into a
     * null snapshot.
     */
    private fun readBootCount(): Int? = runCatching {
        Settings.Global.getInt(context.contentResolver, Settings.Global.BOOT_COUNT)
    }.getOrNull()

    /**
     * Logs only the first eight characters of the transaction id and passes the text through
     * OptimizationLogRedactor before it reaches the log repository.
     */
    private suspend fun audit(transactionId: String, message: String) {
        logs.log(
            category = "Optimization",
            severity = "INFO",
            source = "TransactionManager",
            result = OptimizationLogRedactor.sanitize("transaction=${transactionId.take(8)} $message"),
            durationMs = 0L
        )
    }
}
