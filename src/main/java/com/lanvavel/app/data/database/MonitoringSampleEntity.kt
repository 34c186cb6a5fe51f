/*
 * Defines the Room table of device readings, one row per capture, tagged with a session string and
 * a capture time.
 */
package com.lanvavel.app.data.database

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "monitoring_samples",
    indices = [Index("capturedAt"), Index("sessionId")]
)
/**
 * Nullable readings can be stored as NULL, and leaving id at 0 lets Room generate the key on
 * insert.
 */
data class MonitoringSampleEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val sessionId: String,
    val capturedAt: Long,
    val batteryPercent: Double?,
    val batteryTemperatureC: Double?,
    val batteryCurrentMa: Double?,
    val thermalStatus: Double?,
    val availableMemoryMb: Double?,
    val memoryPressure: String,
    val freeStorageMb: Double?,
    val networkType: String,
    val networkValidated: Boolean?,
    val networkMetered: Boolean?,
    val latencyMs: Double?
)
