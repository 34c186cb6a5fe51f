/*
 * Carries aggregate session counts and durations, with a nullable last-played time.
 */
package com.lanvavel.app.data.database

data class GameStatisticsRow(
    val sessionCount: Int,
    val totalDurationMs: Long,
    val averageDurationMs: Long,
    val longestDurationMs: Long,
    val lastPlayedAt: Long?
)
