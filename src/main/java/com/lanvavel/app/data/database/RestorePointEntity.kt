package com.lanvavel.app.data.database

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

// Restore point metadata
@Entity(
    tableName = "restore_points",
    foreignKeys = [ForeignKey(entity = OptimizationTransactionEntity::class, parentColumns = ["transactionId"], childColumns = ["transactionId"], onDelete = ForeignKey.CASCADE)],
    indices = [Index("transactionId", unique = true), Index("state"), Index("createdAt")]
)
data class RestorePointEntity(
    @PrimaryKey val restorePointId: String,
    val transactionId: String,
    val packageName: String?,
    val profileId: String?,
    val createdAt: Long,
    val expiresAt: Long?,
    val state: String,
    val operationCount: Int,
    val deviceFingerprintSnapshot: String?,
    val androidVersionSnapshot: String,
    val appVersionSnapshot: String,
    val bootCountSnapshot: Int?,
    val isAutomatic: Boolean
)
