package com.lanvavel.app.domain.usecase

import com.lanvavel.app.domain.repository.GameSessionRepository
import javax.inject.Inject

class SetAutomaticTrackingUseCase @Inject constructor(private val repository: GameSessionRepository) {
    /**
     * Unlike the other use cases here, this one is not a suspend call.
     */
    operator fun invoke(enabled: Boolean) = repository.setAutomaticTracking(enabled)
}
