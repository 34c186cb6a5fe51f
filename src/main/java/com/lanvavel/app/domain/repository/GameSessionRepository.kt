/*
 * Tracks the game session through a single state flow. Manual start and end return the session or
 * a failure. recover and setAutomaticTracking return no result.
 */
package com.lanvavel.app.domain.repository

import com.lanvavel.app.domain.game.GameSession
import com.lanvavel.app.domain.game.GameSessionState
import kotlinx.coroutines.flow.StateFlow

interface GameSessionRepository {
    val state: StateFlow<GameSessionState>
    suspend fun recover()
    suspend fun startManual(packageName: String): Result<GameSession>

    suspend fun endManual(): Result<GameSession>

    fun setAutomaticTracking(enabled: Boolean)
}
