package com.lanvavel.app.data.repository

import com.lanvavel.app.domain.optimization.OptimizationTransaction
import com.lanvavel.app.domain.repository.OptimizationRepository
import javax.inject.Singleton
import kotlin.Result
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Singleton scope gives all callers one mutex, so transactions are serialized across the app.
 */
@Singleton
class RoomOptimizationRepository : OptimizationRepository {
    /**
     * Mutex is not reentrant, so code already holding it must not call restore again.
     */
    private val transactionMutex = Mutex()

    // Runs the restore step while holding the transaction lock.
    override suspend fun restore(
        transactionId: String,
        forceExternalChange: Boolean
    ): Result<OptimizationTransaction> = transactionMutex.withLock {
        restoreInternal(transactionId, afterFailure = false, forceExternalChange = forceExternalChange)
    }

}
