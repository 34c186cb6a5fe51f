/*
 * Exposes the storage repository's StateFlow of storage state and lets callers ask the repository
 * to reload it.
 */
package com.lanvavel.app.domain.usecase

import com.lanvavel.app.domain.model.ResourceState
import com.lanvavel.app.domain.model.StorageInfo
import com.lanvavel.app.domain.repository.StorageRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.StateFlow

class GetStorageUseCase @Inject constructor(
    private val repository: StorageRepository
) {
    operator fun invoke(): StateFlow<ResourceState<StorageInfo>> = repository.state

    /**
     * When force is true this calls forceRefresh, otherwise refresh; force defaults to false.
     */
    suspend fun refresh(force: Boolean = false) {
        if (force) repository.forceRefresh() else repository.refresh()
    }
}
