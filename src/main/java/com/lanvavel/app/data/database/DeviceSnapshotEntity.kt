package com.lanvavel.app.data.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room treats the default id of 0 as unset and assigns the next row id on insert.
 */
@Entity(tableName = "device_snapshots")
data class DeviceSnapshotEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val timestamp: Long,
    val manufacturer: String,
    val model: String,
    val androidVersion: String,
    val apiLevel: Int?,
    val buildFingerprint: String,
    val totalRamBytes: Long?,
    val totalStorageBytes: Long?,
    val batteryPercent: Int?,
    val displayResolution: String,
    val openGlVersion: String,
    val vulkanVersion: String,
    val capabilitySummary: String
)
