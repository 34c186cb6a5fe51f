/*
 * Presents a flow of restore point entity lists as a flow of domain lists. Each collection
 * collects the upstream through RestorePointEntityMapCollector, so every emission is mapped as it
 * arrives.
 */
package com.lanvavel.app.data.repository

import com.lanvavel.app.data.database.RestorePointEntity
import com.lanvavel.app.domain.optimization.RestorePoint

class RestorePointEntityMapFlow(
    private val upstream: kotlinx.coroutines.flow.Flow<List<RestorePointEntity>>,
) : kotlinx.coroutines.flow.Flow<List<RestorePoint>> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<List<RestorePoint>>) {
        upstream.collect(RestorePointEntityMapCollector(collector))
    }
}
