/*
 * Pairs an operation definition with its requested value, a nullable original value, and its
 * capability plus reason.
 */
package com.lanvavel.app.domain.optimization

data class ResolvedOperation(
    val definition: OptimizationOperationDefinition,
    val requestedValue: StoredOperationValue,
    val originalValue: StoredOperationValue?,
    val capability: OptimizationCapability,
    val capabilityReason: String
)
