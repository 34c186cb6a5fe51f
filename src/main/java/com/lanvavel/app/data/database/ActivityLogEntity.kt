/*
 * Room row for one logged activity, with its category, severity, source and result.
 */
package com.lanvavel.app.data.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "activity_logs")
data class ActivityLogEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val timestamp: Long,
    val category: String,
    val severity: String,
    val source: String,
    val result: String,
    val durationMs: Long,
)
