/*
 * Passes through the optimization repository's activeTransactions StateFlow, which is a different
 * property from the transactions flow that ObserveOptimizationTransactionsUseCase returns, so
 * choose the matching use case.
 */
package com.lanvavel.app.domain.usecase

import com.lanvavel.app.domain.optimization.OptimizationTransaction
import com.lanvavel.app.domain.repository.OptimizationRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

class ObserveActiveTransactionsUseCase @Inject constructor(private val repository: OptimizationRepository) { operator fun invoke(): StateFlow<List<OptimizationTransaction>> = repository.activeTransactions }
