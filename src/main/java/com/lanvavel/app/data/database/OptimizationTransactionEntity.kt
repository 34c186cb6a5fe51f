/*
 * Room table for optimization transactions, each keyed by the string transactionId that operation
 * records use as their parent key.
 */
package com.lanvavel.app.data.database

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The composite index on profileId and state serves queries filtering on both columns together.
 */
@Entity(
    tableName = "optimization_transactions",
    indices = [Index("state"), Index("packageName"), Index("sessionId"), Index("createdAt"), Index("profileId", "state")]
)
/**
 * The successful, failed and restored counters are plain integers stored beside operationCount,
 * not derived from child records.
 */
data class OptimizationTransactionEntity(
    @PrimaryKey val transactionId: String,
    val profileId: String?,
    val packageName: String?,
    val sessionId: String?,
    val executionMode: String,
    val state: String,
    val createdAt: Long,
    val startedAt: Long?,
    val completedAt: Long?,
    val restoredAt: Long?,
    val expirationAt: Long?,
    val operationCount: Int,
    val successfulOperationCount: Int,
    val failedOperationCount: Int,
    val restoredOperationCount: Int,
    val initiatedBy: String,
    val failureReason: String?,
)
