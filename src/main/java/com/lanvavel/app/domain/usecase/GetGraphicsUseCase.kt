/*
 * Exposes the graphics repository's StateFlow of graphics state and lets callers ask the
 * repository to reload it.
 */
package com.lanvavel.app.domain.usecase

import com.lanvavel.app.domain.model.GraphicsInfo
import com.lanvavel.app.domain.model.ResourceState
import com.lanvavel.app.domain.repository.GraphicsRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.StateFlow

class GetGraphicsUseCase @Inject constructor(
    private val repository: GraphicsRepository
) {
    operator fun invoke(): StateFlow<ResourceState<GraphicsInfo>> = repository.state

    /**
     * When force is true this calls forceRefresh, otherwise refresh; force defaults to false.
     */
    suspend fun refresh(force: Boolean = false) {
        if (force) repository.forceRefresh() else repository.refresh()
    }
}
