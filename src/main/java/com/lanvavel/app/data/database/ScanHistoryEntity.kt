package com.lanvavel.app.data.database

import androidx.room.Entity
import androidx.room.PrimaryKey

// 扫描历史记录实体
@Entity(tableName = "scan_history")
data class ScanHistoryEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val timestamp: Long,
    val result: String,
    val durationMs: Long,
    val snapshotId: Long?           // 关联快照 ID
)
