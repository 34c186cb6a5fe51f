/*
 * Suspends on the repository's recover and returns one Result per entry in the list it gives back,
 * so each success or failure can be checked separately.
 */
package com.lanvavel.app.domain.usecase

import com.lanvavel.app.domain.optimization.OptimizationTransaction
import com.lanvavel.app.domain.repository.OptimizationRepository
import javax.inject.Inject

class RecoverInterruptedTransactionsUseCase @Inject constructor(private val repository: OptimizationRepository) { suspend operator fun invoke(): List<Result<OptimizationTransaction>> = repository.recover() }
