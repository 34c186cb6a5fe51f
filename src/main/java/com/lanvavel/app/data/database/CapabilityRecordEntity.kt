package com.lanvavel.app.data.database

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Deleting a snapshot also deletes its capability records. Rows with a null snapshotId have no
 * parent, so no cascade removes them.
 */
@Entity(
    tableName = "capability_records",
    indices = [Index("snapshotId"), Index("capabilityId"), Index("status")],
    foreignKeys = [
        ForeignKey(
            entity = DeviceSnapshotEntity::class,
            parentColumns = ["id"],
            childColumns = ["snapshotId"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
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
