/*
 * Holds a list of capabilities as observable resource state. evaluate takes graphics info and
 * returns nothing, so its results can only be read back through state.
 */
package com.lanvavel.app.domain.repository

import com.lanvavel.app.domain.model.Capability
import com.lanvavel.app.domain.model.GraphicsInfo
import com.lanvavel.app.domain.model.ResourceState
import kotlinx.coroutines.flow.StateFlow

interface CapabilityRepository {
    val state: StateFlow<ResourceState<List<Capability>>>
    suspend fun evaluate(graphics: GraphicsInfo)
}
