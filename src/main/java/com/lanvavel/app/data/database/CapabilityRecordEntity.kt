package com.lanvavel.app.data.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * snapshotId links to device_snapshots by value only: no foreign key, so deleting a snapshot
 * leaves its capability records in place.
 */
@Entity(tableName = "capability_records")
data class CapabilityRecordEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val snapshotId: Long?,
    val capabilityId: String,
    val status: String,
    val reason: String,
    val access: String,
    val timestamp: Long
)
