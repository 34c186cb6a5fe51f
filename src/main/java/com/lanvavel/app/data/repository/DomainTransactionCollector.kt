/*
 * Receives entity lists from an upstream flow and forwards each one downstream as a list of domain
 * transactions.
 */
package com.lanvavel.app.data.repository

import com.lanvavel.app.data.database.OptimizationTransactionEntity
import com.lanvavel.app.domain.optimization.OptimizationTransaction

import kotlinx.coroutines.flow.FlowCollector

class DomainTransactionCollector(
    private val downstream: FlowCollector<List<OptimizationTransaction>>,
) : FlowCollector<List<OptimizationTransactionEntity>> {
    override suspend fun emit(value: List<OptimizationTransactionEntity>) {
        // Order and size are kept, and an empty list is forwarded as an empty list.
        downstream.emit(value.map { it.toDomain() })
    }
}
