package com.lanvavel.app.data.repository

import com.lanvavel.app.data.database.RestorePointEntity
import com.lanvavel.app.domain.optimization.RestorePoint
import kotlinx.coroutines.flow.FlowCollector

class RestorePointEntityMapCollector(private val collector: FlowCollector<List<RestorePoint>>) : FlowCollector<List<RestorePointEntity>> {
    override suspend fun emit(value: List<RestorePointEntity>) {
        // Maps each whole list per emission. An empty list passes through as an empty list.
        collector.emit(value.map { it.toDomain() })
    }
}
