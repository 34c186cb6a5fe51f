/*
 * Exposes the battery repository's StateFlow of battery state and lets callers ask the repository
 * to reload it.
 */
package com.lanvavel.app.domain.usecase

import com.lanvavel.app.domain.model.BatteryInfo
import com.lanvavel.app.domain.model.ResourceState
import com.lanvavel.app.domain.repository.BatteryRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.StateFlow

class GetBatteryUseCase @Inject constructor(
    private val repository: BatteryRepository
) {
    operator fun invoke(): StateFlow<ResourceState<BatteryInfo>> = repository.state

    /**
     * When force is true this calls forceRefresh, otherwise refresh; force defaults to false.
     */
    suspend fun refresh(force: Boolean = false) {
        if (force) repository.forceRefresh() else repository.refresh()
    }
}
