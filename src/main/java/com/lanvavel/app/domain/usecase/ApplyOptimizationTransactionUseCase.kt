/*
 * Forwards a request to apply a resolved optimization profile straight to the optimization
 * repository and returns its Result unchanged, adding no checks, so validation and failure
 * handling rest with the repository.
 */
package com.lanvavel.app.domain.usecase

import com.lanvavel.app.domain.optimization.OptimizationExecutionMode
import com.lanvavel.app.domain.optimization.OptimizationTransaction
import com.lanvavel.app.domain.optimization.ProfileResolution
import com.lanvavel.app.domain.repository.OptimizationRepository

import javax.inject.Inject

class ApplyOptimizationTransactionUseCase @Inject constructor(
    private val repository: OptimizationRepository
) {
    /**
     * Callers that omit expirationAt pass null through to the repository.
     */
    suspend operator fun invoke(
        resolution: ProfileResolution,
        packageName: String?,
        sessionId: String?,
        mode: OptimizationExecutionMode,
        expirationAt: Long? = null
    ): Result<OptimizationTransaction> = repository.apply(resolution, packageName, sessionId, mode, expirationAt)
}
