/*
 * Result of resolving a profile into applicable and unavailable operations.
 */
package com.lanvavel.app.domain.optimization

/**
 * Carries warnings, overall risk, confirmation and apply flags alongside both operation lists.
 */
data class ProfileResolution(
    val profileId: String,
    val profileName: String,
    val executableOperations: List<ResolvedOperation>,
    val unavailableOperations: List<ResolvedOperation>,
    val warnings: List<String>,
    val confirmationRequired: Boolean,
    val overallRisk: OptimizationRisk,
    val canApply: Boolean
)
