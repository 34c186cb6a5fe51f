/*
 * Collects the dao's game and session flows together and stores installed games, enriched with
 * session statistics, into mutableGames on every combined emission.
 */
package com.lanvavel.app.data.repository

import kotlinx.coroutines.flow.combine

// Joins installed games with their finished sessions to fill in play statistics.
internal suspend fun RoomGameLibraryRepository.observeGameLibrary() {
    combine(dao.observeGames(), dao.observeSessions()) { games, sessions ->
        val finishedByPackage = sessions.asSequence()
            .filter { it.endedAt != null }
            .groupBy { it.packageName }
        games.filter { it.installed }.map { game ->
            val gameSessions = finishedByPackage[game.packageName].orEmpty()
            game.toDomain().copy(
                sessionCount = gameSessions.size,
                trackedPlaytimeMs = gameSessions.sumOf { it.durationMs ?: 0L },
                lastPlayedAt = gameSessions.maxOfOrNull { it.startedAt },
            )
        }
    }.collect { mutableGames.value = it }
}
