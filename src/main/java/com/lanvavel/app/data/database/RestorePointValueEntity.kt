package com.lanvavel.app.data.database

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

// Restore point original value
@Entity(
    tableName = "restore_point_values",
    primaryKeys = ["restorePointId", "operationId"],
    foreignKeys = [ForeignKey(entity = RestorePointEntity::class, parentColumns = ["restorePointId"], childColumns = ["restorePointId"], onDelete = ForeignKey.CASCADE)],
    indices = [Index("restorePointId"), Index("operationId")]
)
data class RestorePointValueEntity(
    val restorePointId: String,
    val operationId: String,
    val originalValue: String,
    val appliedValue: String?,
    val schemaVersion: Int
)
