package com.lanvavel.app.domain.usecase

import com.lanvavel.app.domain.model.AppSettings
import com.lanvavel.app.domain.repository.SettingsRepository
import javax.inject.Inject

class UpdateSettingsUseCase @Inject constructor(
    private val repository: SettingsRepository
) {
    /**
     * The lambda receives the current AppSettings; return the replacement, typically via copy(...).
     */
    suspend operator fun invoke(transform: (AppSettings) -> AppSettings) = repository.update(transform)
}
