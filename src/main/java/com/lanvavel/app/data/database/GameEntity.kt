/*
 * Defines the Room row for a tracked game in table games. It is keyed by packageName, so upserting
 * the same package replaces its earlier row.
 */
package com.lanvavel.app.data.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "games")
data class GameEntity(
    @PrimaryKey val packageName: String,
    val label: String,
    val versionName: String?,
    val classification: String,
    val classificationSource: String,
    val classificationReason: String,
    val profileId: String,
    val isFavorite: Boolean,
    val detectionEnabled: Boolean,
    val installed: Boolean,
    val addedAt: Long,
    val updatedAt: Long
)
