/*
 * Exposes the display repository's StateFlow of display state and lets callers ask the repository
 * to reload it.
 */
package com.lanvavel.app.domain.usecase

import com.lanvavel.app.domain.model.DisplayInfo
import com.lanvavel.app.domain.model.ResourceState
import com.lanvavel.app.domain.repository.DisplayRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.StateFlow

class GetDisplayUseCase @Inject constructor(
    private val repository: DisplayRepository
) {
    operator fun invoke(): StateFlow<ResourceState<DisplayInfo>> = repository.state

    /**
     * When force is true this calls forceRefresh, otherwise refresh; force defaults to false.
     */
    suspend fun refresh(force: Boolean = false) {
        if (force) repository.forceRefresh() else repository.refresh()
    }
}
