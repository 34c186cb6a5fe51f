package com.lanvavel.app.data.database

// 还原点元数据
data class RestorePointEntity(
    val restorePointId: String,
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
