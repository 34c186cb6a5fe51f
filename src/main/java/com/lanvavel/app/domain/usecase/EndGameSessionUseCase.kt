/*
 * Ends the current game session manually through the session repository, returning its Result with
 * the ended session or failure.
 */
package com.lanvavel.app.domain.usecase

import com.lanvavel.app.domain.game.GameSession
import com.lanvavel.app.domain.repository.GameSessionRepository

import javax.inject.Inject

class EndGameSessionUseCase @Inject constructor(
    private val repository: GameSessionRepository
) {
    suspend operator fun invoke(): Result<GameSession> = repository.endManual()
}
