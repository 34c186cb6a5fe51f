/*
 * Stores one health record per provider in Room, with success, verification, restore, binder-death
 * and timeout counts plus average latency.
 */
package com.lanvavel.app.data.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The provider string is the primary key, so the table holds at most one row per provider.
 */
@Entity(tableName = "provider_health")
data class ProviderHealthEntity(
    @PrimaryKey val provider: String,
    val successCount: Int,
    val verificationSuccessCount: Int,
    val restoreSuccessCount: Int,
    val binderDeathCount: Int,
    val timeoutCount: Int,
    val averageLatencyMs: Double?,
    val recentFailures: String,
    val circuitOpenUntil: Long?,
    val updatedAt: Long,
)
