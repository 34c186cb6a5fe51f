package com.lanvavel.app.data.repository

import com.lanvavel.app.core.Clock
import com.lanvavel.app.data.database.OptimizationDao
import com.lanvavel.app.domain.optimization.OptimizationOperationRegistry
import com.lanvavel.app.domain.optimization.OptimizationTransaction
import com.lanvavel.app.domain.optimization.TransactionState
import com.lanvavel.app.domain.repository.OptimizationRepository
import javax.inject.Singleton
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Singleton
class RoomOptimizationRepository(
    private val dao: OptimizationDao,
    private val registry: OptimizationOperationRegistry,
    private val clock: Clock,
) : OptimizationRepository {
    /**
     * Kotlin's Mutex is not reentrant, so nothing called under this lock may take it again.
     */
    private val transactionMutex = Mutex()

    // Accepts the externally changed values as current and marks the transaction and its restore point as restored.
    override suspend fun keepCurrentValue(transactionId: String): Result<OptimizationTransaction> = transactionMutex.withLock { runCatching {
        // Thrown checks are caught by runCatching and returned as a failed Result.
        val transaction = checkNotNull(dao.transaction(transactionId)) { "Transaction not found." }
        val restorePoint = checkNotNull(dao.restorePoint(transactionId)) { "Restore point not found." }
        val records = dao.records(transactionId)
        require(records.any { it.state == "EXTERNAL_CHANGE" }) { "No external change is awaiting a decision." }
        // A failed lookup or read throws out of the loop, so the transaction and restore point are
        // then left unchanged and the failure comes back as the Result.
        records.filter { it.state == "EXTERNAL_CHANGE" }.forEach { entity ->
            val definition = registry.require(entity.operationId).getOrThrow()
            val current = read(definition, transaction.packageName).getOrThrow()
            dao.updateRecord(entity.copy(state = "RESTORED", restoredEncodedValue = current.encoded, restoredAt = clock.now(), failureReason = null, message = "User kept the newer external value."))
        }
        // restoredCount counts every record of the transaction, not just those that had an
        // external change.
        val updated = transaction.toDomain().copy(state = TransactionState.RESTORED, restoredAt = clock.now(), externalChangeCount = 0, restoredCount = records.size)
        dao.updateTransaction(updated.toEntity())
        dao.updateRestorePoint(restorePoint.copy(status = "RESTORED"))
        audit(transactionId, "external value kept by user")
        updated
    } }

}
