package com.lanvavel.app.data.repository

import android.os.Build
import com.lanvavel.app.core.Clock
import com.lanvavel.app.core.OptimizationNotificationController
import com.lanvavel.app.data.database.OptimizationDao
import com.lanvavel.app.domain.optimization.BoostConsoleStatus
import com.lanvavel.app.domain.optimization.ExternalChangePolicy
import com.lanvavel.app.domain.optimization.OptimizationOperationRegistry
import com.lanvavel.app.domain.optimization.OptimizationTransaction
import com.lanvavel.app.domain.optimization.RestoreDecision
import com.lanvavel.app.domain.optimization.StoredOperationValue
import com.lanvavel.app.domain.optimization.TransactionState
import com.lanvavel.app.domain.repository.OptimizationRepository
import javax.inject.Singleton

@Singleton
class RoomOptimizationRepository(
    private val dao: OptimizationDao,
    private val registry: OptimizationOperationRegistry,
    private val clock: Clock,
    private val notifications: OptimizationNotificationController,
) : OptimizationRepository {

    private suspend fun restoreInternal(
        transactionId: String,
        afterFailure: Boolean,
        forceExternalChange: Boolean,
    ): Result<OptimizationTransaction> = runCatching {
        event(transactionId, null, "RESTORING", BoostConsoleStatus.RESTORING)
        val transactionEntity = dao.transaction(transactionId)
            ?: error("Restore point transaction not found.")
        val restorePoint = dao.restorePoint(transactionId) ?: error("Restore point unavailable.")
        // Checks run before any state is written, so a build change leaves the transaction and
        // restore point untouched and only surfaces as a failed Result, after the RESTORING event
        // has already been sent.
        check(restorePoint.deviceFingerprintSnapshot == Build.FINGERPRINT) {
            "Restore point invalid after device build change."
        }
        check(restorePoint.androidVersionSnapshot == Build.VERSION.RELEASE) {
            "Restore point invalid after Android update."
        }
        var transaction = transactionEntity.toDomain()
        // A retry of an interrupted rollback finds ROLLING_BACK already stored and skips this
        // write; failureReason is carried over unchanged.
        if (transaction.state != TransactionState.ROLLING_BACK) {
            dao.updateTransactionState(transactionId, TransactionState.ROLLING_BACK.name, transaction.failureReason, null)
            transaction = transaction.copy(state = TransactionState.ROLLING_BACK)
        }
        dao.updateRestorePoint(restorePoint.copy(status = "RESTORING"))
        var restored = 0
        var failed = 0
        // A record that fails to restore is marked for retry; the remaining records are still processed.
        dao.records(transactionId).sortedByDescending { it.applyOrder }.forEach { record ->
            try {
                event(transactionId, record.operationId, "RESTORING", BoostConsoleStatus.RESTORING)
                val definition = registry.require(record.operationId).getOrThrow()
                val original = StoredOperationValue.decode(record.originalValue)
                    ?: error("Stored value schema unavailable.")
                /**
                 * Falls back to the requested value when no applied value was stored.
                 */
                val applied = StoredOperationValue.decode(record.appliedValue ?: record.requestedValue)
                val current = read(definition, transactionEntity.packageName).getOrThrow()
                when (ExternalChangePolicy.decide(current, applied, original)) {
                    RestoreDecision.RESTORE_ORIGINAL -> {
                        requireSuccessful(executeValue(definition, original, transactionEntity.packageName, restoring = true))
                        dao.updateRecord(record.copy(status = "RESTORED", encodedValue = original.encoded, restoredAt = clock.now(), errorCode = null, errorMessage = null))
                        restored++
                    }
                    RestoreDecision.ALREADY_RESTORED -> {
                        dao.updateRecord(record.copy(status = "RESTORED", encodedValue = original.encoded, restoredAt = clock.now()))
                        restored++
                    }
                    RestoreDecision.PAUSE_EXTERNAL_CHANGE -> {
                        // Forcing overwrites the value someone else set with the original.
                        if (forceExternalChange) {
                            requireSuccessful(executeValue(definition, original, transactionEntity.packageName, restoring = true))
                            dao.updateRecord(record.copy(status = "RESTORED", encodedValue = original.encoded, restoredAt = clock.now(), errorCode = null, errorMessage = null))
                            restored++
                        } else {
                            // Counted as failed without raising retryCount, which keeps the
                            // transaction out of RESTORED until forced.
                            dao.updateRecord(record.copy(status = "EXTERNAL_CHANGE", errorCode = "ExternalChangeDetected", errorMessage = "Current value differs from both original and applied values."))
                            failed++
                        }
                    }
                }
            } catch (throwable: Throwable) {
                // Any error from lookup, decode, read or execution lands here and increments
                // retryCount.
                failed++
                dao.updateRecord(record.copy(status = "FAILED", errorCode = throwable.javaClass.simpleName, errorMessage = "Restore failed; retry remains available.", retryCount = record.retryCount + 1))
            }
        }
        val finalState = when {
            failed == 0 && afterFailure -> TransactionState.RESTORED_AFTER_FAILURE
            failed == 0 -> TransactionState.RESTORED
            else -> TransactionState.PARTIALLY_RESTORED
        }
        // Example: 4 records with 3 restored and 1 paused for an external change give failed = 1,
        // so the state is PARTIALLY_RESTORED even when afterFailure is set.
        transaction = transaction.copy(state = finalState, completedAt = clock.now(), restoredCount = restored, failedCount = failed)
        dao.updateTransaction(transaction.toEntity())
        dao.updateRestorePoint(restorePoint.copy(status = if (failed == 0) "RESTORED" else "PARTIALLY_RESTORED"))
        audit(transactionId, "restore result=${finalState.name}")
        // Runs after the transaction update, so this transaction's final state is already counted
        // when checking for remaining active work.
        if (dao.activeCount() == 0) notifications.dismiss()
        event(transactionId, null, "RESTORED", if (failed == 0) BoostConsoleStatus.RESTORED else BoostConsoleStatus.WARNING, failed == 0)
        transaction
    }
}
