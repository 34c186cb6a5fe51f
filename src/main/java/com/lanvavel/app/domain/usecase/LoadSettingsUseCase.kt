/*
 * Exposes the settings repository's settings StateFlow directly, with no suspension, so collectors
 * can read the current AppSettings value at once.
 */
package com.lanvavel.app.domain.usecase

import com.lanvavel.app.domain.model.AppSettings
import com.lanvavel.app.domain.repository.SettingsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

class LoadSettingsUseCase @Inject constructor(private val repository: SettingsRepository) { operator fun invoke(): StateFlow<AppSettings> = repository.settings }
