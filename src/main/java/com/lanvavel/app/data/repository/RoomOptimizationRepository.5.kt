package com.lanvavel.app.data.repository

import com.lanvavel.app.data.database.OptimizationDao
import com.lanvavel.app.domain.optimization.OptimizationTransaction
import com.lanvavel.app.domain.optimization.TransactionState
import com.lanvavel.app.domain.repository.OptimizationRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

@Singleton
class RoomOptimizationRepository @Inject constructor(
    private val dao: OptimizationDao,
    private val dispatcher: CoroutineDispatcher,
    private val scope: CoroutineScope,
    private val emergencyRestore: MutableStateFlow<Boolean>,
) : OptimizationRepository {
    override suspend fun restoreAll(): List<Result<OptimizationTransaction>> {
        // Raised before the first restore, so it covers the whole batch.
        emergencyRestore.value = true
        return try {
            // Newest transactions are undone first.
            dao.activeTransactionsNow().asReversed().map { restore(it.transactionId) }
        } finally {
            // Cleared in finally so the flag resets even when a restore throws; otherwise
            // emergency mode would stay on.
            emergencyRestore.value = false
        }
    }

    override suspend fun recover(): List<Result<OptimizationTransaction>> =
        dao.activeTransactionsNow().map { it.toDomain() }.map { transaction ->
            if (transaction.state == TransactionState.APPLIED ||
                transaction.state == TransactionState.ROLLBACK_REQUIRED ||
                transaction.state == TransactionState.ROLLING_BACK
            ) {
                // These states are restored in DAO order, unlike the reversed order in restoreAll.
                restore(transaction.transactionId)
            } else {
                // Any other state is returned unchanged as a success.
                Result.success(transaction)
            }
        }

    override suspend fun deleteCompletedHistory(cutoff: Long): Int = withContext(dispatcher) { dao.deleteCompletedBefore(cutoff) }
}
