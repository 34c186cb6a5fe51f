/*
 * Presents an entity-list flow as a domain-transaction flow, sending every upstream emission
 * through DomainTransactionCollector for conversion.
 */
package com.lanvavel.app.data.repository

import com.lanvavel.app.data.database.OptimizationTransactionEntity
import com.lanvavel.app.domain.optimization.OptimizationTransaction

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DomainTransactionFlow(
    private val upstream: Flow<List<OptimizationTransactionEntity>>,
) : Flow<List<OptimizationTransaction>> {
    override suspend fun collect(collector: FlowCollector<List<OptimizationTransaction>>) {
        // Each collect call starts its own upstream collection, so conversion happens lazily for
        // each collector.
        upstream.collect(DomainTransactionCollector(collector))
    }
}
