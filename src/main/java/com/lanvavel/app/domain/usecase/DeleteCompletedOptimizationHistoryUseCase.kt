/*
 * Deletes completed optimization history through the repository and returns the count the
 * repository reports.
 */
package com.lanvavel.app.domain.usecase

import com.lanvavel.app.domain.repository.OptimizationRepository

import javax.inject.Inject

class DeleteCompletedOptimizationHistoryUseCase @Inject constructor(
    private val repository: OptimizationRepository
) {
    /**
     * Long.MAX_VALUE, the largest possible Long, is always passed rather than a value chosen by
     * the caller.
     */
    suspend operator fun invoke(): Int = repository.deleteCompletedHistory(Long.MAX_VALUE)
}
