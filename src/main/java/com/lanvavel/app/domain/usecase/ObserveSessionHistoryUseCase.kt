/*
 * Passes through the game library repository's sessions StateFlow of GameSession records, while
 * the live session state comes from GameSessionRepository through ObserveActiveSessionUseCase.
 */
package com.lanvavel.app.domain.usecase

import com.lanvavel.app.domain.game.GameSession
import com.lanvavel.app.domain.repository.GameLibraryRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

class ObserveSessionHistoryUseCase @Inject constructor(private val repository: GameLibraryRepository) { operator fun invoke(): StateFlow<List<GameSession>> = repository.sessions }
