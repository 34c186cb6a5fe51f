/*
 * Room table holding one row for each operation inside an optimization transaction, linked to its
 * parent row in optimization_transactions through transactionId and keyed by its own string
 * recordId.
 */
package com.lanvavel.app.data.database

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One row per operation in a transaction; deleting the transaction deletes its records.
 */
@Entity(
    tableName = "optimization_operation_records",
    foreignKeys = [ForeignKey(entity = OptimizationTransactionEntity::class, parentColumns = ["transactionId"], childColumns = ["transactionId"], onDelete = ForeignKey.CASCADE)],
    indices = [Index("transactionId"), Index("operationId"), Index("state")]
)
/**
 * The value columns are all nullable, so a record can be stored before any value exists, while
 * orderIndex holds the operation's place within its transaction.
 */
data class OptimizationOperationRecordEntity(
    @PrimaryKey val recordId: String,
    val transactionId: String,
    val operationId: String,
    val orderIndex: Int,
    val state: String,
    val originalValue: String?,
    val requestedValue: String?,
    val appliedValue: String?,
    val verifiedValue: String?,
    val restoredValue: String?,
    val startedAt: Long?,
    val completedAt: Long?,
    val restoredAt: Long?,
    val durationMs: Long?,
    val errorCode: String?,
    val errorMessage: String?,
    val retryCount: Int,
    val schemaVersion: Int,
)
