/*
 * Forwards a transaction id to the repository's restore and returns its Result unchanged, with
 * forceExternalChange defaulting to false so a plain invoke(id) call passes false.
 */
package com.lanvavel.app.domain.usecase

import com.lanvavel.app.domain.optimization.OptimizationTransaction
import com.lanvavel.app.domain.repository.OptimizationRepository
import javax.inject.Inject

class RollbackOptimizationTransactionUseCase @Inject constructor(private val repository: OptimizationRepository) { suspend operator fun invoke(transactionId: String, forceExternalChange: Boolean = false): Result<OptimizationTransaction> = repository.restore(transactionId, forceExternalChange) }
