/*
 * Returns the session repository's state StateFlow without mapping, so callers observe
 * GameSessionState directly and can read a current value immediately.
 */
package com.lanvavel.app.domain.usecase

import com.lanvavel.app.domain.game.GameSessionState
import com.lanvavel.app.domain.repository.GameSessionRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

class ObserveActiveSessionUseCase @Inject constructor(private val repository: GameSessionRepository) { operator fun invoke(): StateFlow<GameSessionState> = repository.state }
