/*
 * Suspends on the repository's restoreAll and returns its list of Result values, one per entry,
 * without filtering out the failures.
 */
package com.lanvavel.app.domain.usecase

import com.lanvavel.app.domain.optimization.OptimizationTransaction
import com.lanvavel.app.domain.repository.OptimizationRepository
import javax.inject.Inject

class RestoreAllActiveTransactionsUseCase @Inject constructor(private val repository: OptimizationRepository) { suspend operator fun invoke(): List<Result<OptimizationTransaction>> = repository.restoreAll() }
