/*
 * Tracks one operation's progress inside a transaction: the value captured first, then the
 * requested, applied, verified and restored values, plus timing, error and retry data.
 */
package com.lanvavel.app.domain.optimization

/**
 * Each value stage is nullable so unreached stages hold null; timestamps, duration and error
 * default to null, retryCount to 0, schemaVersion to 1.
 */
data class OptimizationOperationRecord(
    val recordId: String, val transactionId: String, val operationId: String, val orderIndex: Int,
    val state: OperationExecutionState, val originalValue: StoredOperationValue?,
    val requestedValue: StoredOperationValue?, val appliedValue: StoredOperationValue?,
    val verifiedValue: StoredOperationValue?, val restoredValue: StoredOperationValue?,
    val startedAt: Long? = null, val completedAt: Long? = null, val restoredAt: Long? = null,
    val durationMs: Long? = null, val errorCode: String? = null, val errorMessage: String? = null,
    val retryCount: Int = 0, val schemaVersion: Int = 1,
)
