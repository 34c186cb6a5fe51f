/*
 * Stores one failure entry per row, optionally linked to a transaction and an operation.
 */
package com.lanvavel.app.data.database

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Indexed by transactionId and createdAt. The caller supplies failureId, since it is not
 * generated.
 */
@Entity(tableName = "optimization_failures", indices = [Index("transactionId"), Index("createdAt")])
data class OptimizationFailureEntity(
    @PrimaryKey val failureId: String,
    val transactionId: String?,
    val operationId: String?,
    val code: String,
    val message: String,
    val retryable: Boolean,
    val rollbackRequired: Boolean,
    val createdAt: Long
)
