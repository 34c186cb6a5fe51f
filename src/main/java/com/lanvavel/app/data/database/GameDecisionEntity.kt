package com.lanvavel.app.data.database

import androidx.room.Entity

/**
 * Keyed by packageName alone, so upsertDecision replaces a package's earlier decision.
 */
@Entity(tableName = "game_decisions", primaryKeys = ["packageName"])
data class GameDecisionEntity(
    val packageName: String,
    val decision: String,
    val decidedAt: Long
)
