/*
 * Defines a Room table that holds one row of icon cache metadata per package name.
 */
package com.lanvavel.app.data.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "game_icon_cache_metadata")
data class GameIconCacheMetadataEntity(
    @PrimaryKey val packageName: String,
    val cacheKey: String,
    val updatedAt: Long,
    val sizeBytes: Long
)
