package com.lanvavel.app.data.database

// 还原点原始值
data class RestorePointValueEntity(
    val restorePointId: String,
    val operationId: String,
    val originalValue: String,
    val appliedValue: String?,
    val schemaVersion: Int
)
