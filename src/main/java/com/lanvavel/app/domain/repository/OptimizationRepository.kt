/*
 * Runs optimization profiles as transactions. preview resolves a profile for an optional package.
 * apply takes that resolution and returns a transaction. restore, keepCurrentValue, recover and
 * restoreAll then act on recorded transactions. Callers observe all transactions, the active ones
 * and the restore points as state. recover and restoreAll return a list of Results, so each item's
 * success or failure is reported on its own.
 */
package com.lanvavel.app.domain.repository

import com.lanvavel.app.domain.optimization.BoostExecutionEvent
import com.lanvavel.app.domain.optimization.OptimizationExecutionMode
import com.lanvavel.app.domain.optimization.OptimizationTransaction
import com.lanvavel.app.domain.optimization.ProfileResolution
import com.lanvavel.app.domain.optimization.RestorePoint
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface OptimizationRepository {
    val transactions: StateFlow<List<OptimizationTransaction>>
    val activeTransactions: StateFlow<List<OptimizationTransaction>>
    val restorePoints: StateFlow<List<RestorePoint>>
    /**
     * As a SharedFlow rather than a StateFlow, this stream carries events without holding a
     * current value.
     */
    val events: SharedFlow<BoostExecutionEvent>

    suspend fun preview(profileId: String, profileName: String, packageName: String?): ProfileResolution

    /**
     * Takes the resolution produced by preview; package, session and expiration are optional, and
     * expiration defaults to null when omitted.
     */
    suspend fun apply(
        resolution: ProfileResolution,
        packageName: String?,
        sessionId: String?,
        mode: OptimizationExecutionMode,
        expirationAt: Long? = null,
    ): Result<OptimizationTransaction>

    /**
     * forceExternalChange defaults to false, so a plain call by transaction id does not set it.
     */
    suspend fun restore(transactionId: String, forceExternalChange: Boolean = false): Result<OptimizationTransaction>

    suspend fun keepCurrentValue(transactionId: String): Result<OptimizationTransaction>

    suspend fun recover(): List<Result<OptimizationTransaction>>

    suspend fun restoreAll(): List<Result<OptimizationTransaction>>

    suspend fun deleteCompletedHistory(cutoff: Long): Int
}
