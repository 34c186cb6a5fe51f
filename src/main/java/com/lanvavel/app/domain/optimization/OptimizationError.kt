/*
 * Describes a failure with a title, explanation and advised action, plus retry and rollback flags;
 * developerDetail is module-internal.
 */
package com.lanvavel.app.domain.optimization

data class OptimizationError(
    val code: String,
    val title: String,
    val explanation: String,
    val recommendedAction: String,
    val retryable: Boolean,
    val rollbackRequired: Boolean,
    internal val developerDetail: String? = null
)
