/*
 * Immutable record of one restore point: its identifiers, timestamps, RestorePointState, operation
 * count and snapshot fields. Data-class equality compares every field.
 */
package com.lanvavel.app.domain.optimization

data class RestorePoint(
    val restorePointId: String,
    val transactionId: String,
    val packageName: String?,
    val profileId: String?,
    val createdAt: Long,
    val expiresAt: Long?,
    val state: RestorePointState,
    val operationCount: Int,
    val deviceFingerprintSnapshot: String?,
    val androidVersionSnapshot: String,
    val appVersionSnapshot: String,
    val bootCountSnapshot: Int?,
    val isAutomatic: Boolean
)
