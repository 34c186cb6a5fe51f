/*
 * Starts a manual game session for a package name through GameSessionRepository.startManual and
 * passes its Result back unchanged.
 */
package com.lanvavel.app.domain.usecase

import com.lanvavel.app.domain.game.GameSession
import com.lanvavel.app.domain.repository.GameSessionRepository
import javax.inject.Inject

class StartGameSessionUseCase @Inject constructor(private val repository: GameSessionRepository) {
    suspend operator fun invoke(packageName: String): Result<GameSession> = repository.startManual(packageName)
}
