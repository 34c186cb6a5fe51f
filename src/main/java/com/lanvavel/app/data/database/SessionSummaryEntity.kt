/*
 * Room entity holding one summary row per session, keyed by sessionId; nullable columns let a
 * metric stay empty when it has no value.
 */
package com.lanvavel.app.data.database

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Room creates indexes on packageName and endedAt, so queries that filter or sort by app or end
 * time avoid scanning the whole table.
 */
@Entity(tableName = "session_summaries", indices = [Index("packageName"), Index("endedAt")])
data class SessionSummaryEntity(
    @PrimaryKey val sessionId: String,
    val packageName: String,
    val endedAt: Long,
    val sampleCount: Int,
    val condition: String,
    val dataQuality: String,
    val batteryStart: Double?,
    val batteryEnd: Double?,
    val batteryDrainPercent: Double?,
    val maxBatteryTemperatureC: Double?,
    val maxThermalStatus: Double?,
    val lowMemorySamples: Int,
    val averageLatencyMs: Double?,
    val p95LatencyMs: Double?,
    val jitterMs: Double?,
    val recommendations: String
)
