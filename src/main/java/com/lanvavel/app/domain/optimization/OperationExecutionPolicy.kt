/*
 * Allows an operation to run only if it is flagged executable, has low or moderate risk, is fully
 * or session reversible, and needs neither root-direct nor unsupported access.
 */
package com.lanvavel.app.domain.optimization

object OperationExecutionPolicy {
    fun isExecutable(definition: OptimizationOperationDefinition): Boolean =
        definition.executable &&
            definition.risk in setOf(OptimizationRisk.LOW, OptimizationRisk.MODERATE) &&
            definition.reversibility in setOf(
                Reversibility.FULLY_REVERSIBLE,
                Reversibility.SESSION_ONLY
            ) &&
            definition.requiredAccess !in setOf(RequiredAccess.ROOT_DIRECT, RequiredAccess.UNSUPPORTED)
}
