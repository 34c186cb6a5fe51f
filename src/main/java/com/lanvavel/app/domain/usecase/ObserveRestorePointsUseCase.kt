/*
 * Returns the optimization repository's restorePoints StateFlow of RestorePoint lists, so
 * collectors get the current list immediately and then any later updates.
 */
package com.lanvavel.app.domain.usecase

import com.lanvavel.app.domain.optimization.RestorePoint
import com.lanvavel.app.domain.repository.OptimizationRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

class ObserveRestorePointsUseCase @Inject constructor(private val repository: OptimizationRepository) { operator fun invoke(): StateFlow<List<RestorePoint>> = repository.restorePoints }
