/*
 * Defines the Room row for one play session in game_sessions. The indices on packageName,
 * startedAt and profileId let lookups by game, start time or profile avoid full table scans.
 * endedAt, durationMs, endReason and profileId may be null.
 */
package com.lanvavel.app.data.database

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "game_sessions",
    indices = [Index("packageName"), Index("startedAt"), Index("profileId")]
)
data class GameSessionEntity(
    @PrimaryKey val id: String,
    val packageName: String,
    val gameLabel: String,
    val startedAt: Long,
    val endedAt: Long?,
    val durationMs: Long?,
    val trackingSource: String,
    val endReason: String?,
    val profileId: String?,
    val wasInterrupted: Boolean,
    val wasRecovered: Boolean,
    val possiblyInaccurate: Boolean
)
