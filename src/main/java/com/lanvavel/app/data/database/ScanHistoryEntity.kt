package com.lanvavel.app.data.database

// 扫描历史记录实体
data class ScanHistoryEntity(
    val id: Long = 0,
    val timestamp: Long,
    val result: String,
    val durationMs: Long,
    val snapshotId: Long?           // 关联快照 ID
)
