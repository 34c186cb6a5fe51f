/*
 * Room table for the game session in progress, with nullable profile and interruption times.
 */
package com.lanvavel.app.data.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "active_game_session",
)
data class ActiveGameSessionEntity(
    @PrimaryKey val singletonId: Int = 1,
    val sessionId: String,
    val packageName: String,
    val gameLabel: String,
    val startedAt: Long,
    val trackingSource: String,
    val profileId: String?,
    val lastConfirmedAt: Long,
    val interruptionStartedAt: Long?,
)
