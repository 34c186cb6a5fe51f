/*
 * Room entity storing timestamped snapshots of serialized settings.
 */
package com.lanvavel.app.data.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The default id of 0 makes Room generate a new key on insert.
 */
@Entity(tableName = "settings_backups")
data class SettingsBackupEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0L,
    val timestamp: Long,
    val serializedSettings: String
)
