package com.lanvavel.app.data.database

import androidx.room.Entity
import androidx.room.PrimaryKey

// Scan history entity
@Entity(tableName = "scan_history")
data class ScanHistoryEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val timestamp: Long,
    val result: String,
    val durationMs: Long,
    val snapshotId: Long?           // Linked snapshot ID
)
