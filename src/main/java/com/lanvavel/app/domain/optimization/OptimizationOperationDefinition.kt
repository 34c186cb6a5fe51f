package com.lanvavel.app.domain.optimization

/**
 * Immutable metadata and execution budgets for an optimization operation.
 */
data class OptimizationOperationDefinition(
    val operationId: String,
    val displayName: String,
    val description: String,
    val technicalDescription: String,
    val category: OptimizationCategory,
    val risk: OptimizationRisk,
    val reversibility: Reversibility,
    val requiredAccess: RequiredAccess,
    val minApi: Int,
    val maxTestedApi: Int,
    val manufacturerLimitations: String,
    val conflictGroup: String?,
    val dependencies: Set<String>,
    val timeoutMs: Long,
    val maxApplyRetries: Int,
    val maxRestoreRetries: Int,
    val confirmationRequired: Boolean,
    val automaticAllowed: Boolean,
    val executable: Boolean,
    /** Explanation for why the operation is unavailable; null when none is given. */
    val unavailableReason: String? = null,
)
