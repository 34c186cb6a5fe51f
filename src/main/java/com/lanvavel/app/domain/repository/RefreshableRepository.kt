/*
 * Base contract for the battery, device, display, graphics, memory and storage repositories:
 * observable resource state plus suspend refresh and forceRefresh calls.
 */
package com.lanvavel.app.domain.repository

import com.lanvavel.app.domain.model.ResourceState
import kotlinx.coroutines.flow.StateFlow

interface RefreshableRepository<T> {
    val state: StateFlow<ResourceState<T>>
    suspend fun refresh()
    suspend fun forceRefresh()
}
