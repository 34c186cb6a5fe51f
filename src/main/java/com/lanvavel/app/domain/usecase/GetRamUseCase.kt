/*
 * Exposes the memory repository's StateFlow of memory state and lets callers ask the repository to
 * reload it.
 */
package com.lanvavel.app.domain.usecase

import com.lanvavel.app.domain.model.MemoryInfo
import com.lanvavel.app.domain.model.ResourceState
import com.lanvavel.app.domain.repository.MemoryRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.StateFlow

class GetRamUseCase @Inject constructor(
    private val repository: MemoryRepository
) {
    operator fun invoke(): StateFlow<ResourceState<MemoryInfo>> = repository.state

    /**
     * When force is true this calls forceRefresh, otherwise refresh; force defaults to false.
     */
    suspend fun refresh(force: Boolean = false) {
        if (force) repository.forceRefresh() else repository.refresh()
    }
}
