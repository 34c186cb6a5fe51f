package com.lanvavel.app.data.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Stored in Room table game_profiles; every setting, including targetFps and refresh rate, is kept
 * as text.
 */
@Entity(tableName = "game_profiles")
data class GameProfileEntity(
    @PrimaryKey val id: String,
    val name: String,
    val description: String,
    val kind: String,
    val targetFps: String,
    val preferredRefreshRate: String,
    val thermalPreference: String,
    val batteryPreference: String,
    val rendererPreference: String,
    val notes: String
)
