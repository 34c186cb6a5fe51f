/*
 * Holds app settings as state; update applies a function that maps the old settings to new ones.
 */
package com.lanvavel.app.domain.repository

import com.lanvavel.app.domain.model.AppSettings
import kotlinx.coroutines.flow.StateFlow

interface SettingsRepository {
    val settings: StateFlow<AppSettings>
    suspend fun current(): AppSettings
    suspend fun update(transform: (AppSettings) -> AppSettings)
}
