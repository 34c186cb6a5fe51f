/*
 * Exposes the optimization repository's transactions StateFlow, which is distinct from the
 * activeTransactions flow read by ObserveActiveTransactionsUseCase, and leaves its
 * OptimizationTransaction lists untouched.
 */
package com.lanvavel.app.domain.usecase

import com.lanvavel.app.domain.optimization.OptimizationTransaction
import com.lanvavel.app.domain.repository.OptimizationRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

class ObserveOptimizationTransactionsUseCase @Inject constructor(private val repository: OptimizationRepository) { operator fun invoke(): StateFlow<List<OptimizationTransaction>> = repository.transactions }
