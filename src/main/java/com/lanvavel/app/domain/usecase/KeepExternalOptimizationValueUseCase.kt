/*
 * Passes a transaction id to the optimization repository's keepCurrentValue and returns that
 * call's Result<OptimizationTransaction> unchanged, leaving any failure for the caller to inspect.
 */
package com.lanvavel.app.domain.usecase

import com.lanvavel.app.domain.optimization.OptimizationTransaction
import com.lanvavel.app.domain.repository.OptimizationRepository
import javax.inject.Inject

class KeepExternalOptimizationValueUseCase @Inject constructor(private val repository: OptimizationRepository) { suspend operator fun invoke(transactionId: String): Result<OptimizationTransaction> = repository.keepCurrentValue(transactionId) }
