/*
 * Immutable record of one optimization run: the profile, package and session it targets, its
 * execution mode and state, lifecycle timestamps, and operation success, failure and restore
 * counters.
 */
package com.lanvavel.app.domain.optimization

/**
 * Only identity, mode, state and createdAt are required; other fields default to null, zero or
 * USER, and copy() produces updated instances.
 */
data class OptimizationTransaction(
    val transactionId: String,
    val profileId: String?,
    val packageName: String?,
    val sessionId: String?,
    val executionMode: OptimizationExecutionMode,
    val state: TransactionState,
    val createdAt: Long,
    val startedAt: Long? = null,
    val completedAt: Long? = null,
    val restoredAt: Long? = null,
    val expirationAt: Long? = null,
    val operationCount: Int = 0,
    val successfulOperationCount: Int = 0,
    val failedOperationCount: Int = 0,
    val restoredOperationCount: Int = 0,
    val initiatedBy: TransactionInitiator = TransactionInitiator.USER,
    val failureReason: String? = null
)
