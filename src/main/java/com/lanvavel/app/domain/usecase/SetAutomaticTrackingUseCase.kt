package com.lanvavel.app.domain.usecase

import com.lanvavel.app.domain.repository.GameSessionRepository
import javax.inject.Inject

class SetAutomaticTrackingUseCase @Inject constructor(private val repository: GameSessionRepository) {
    /**
     * Not a suspend call, like the repository's setAutomaticTracking.
     */
    operator fun invoke(enabled: Boolean) = repository.setAutomaticTracking(enabled)
}
