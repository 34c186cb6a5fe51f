package com.lanvavel.app.data.database

import androidx.room.Entity

/**
 * Composite key allows one row per package and decision, so repeating a decision through
 * upsertDecision only replaces its decidedAt.
 */
@Entity(tableName = "game_decisions", primaryKeys = ["packageName", "decision"])
data class GameDecisionEntity(
    val packageName: String,
    val decision: String,
    val decidedAt: Long
)
