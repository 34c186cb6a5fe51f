package com.lanvavel.app.data.repository

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

// Re-runs the library refresh whenever the relevant settings value changes.
internal suspend fun RoomGameLibraryRepository.observeSettings() {
    // The first value also triggers a refresh; edits to other settings fields are ignored.
    settingsRepository.settings
        .map { settings -> settings.automaticGameDetection }
        .distinctUntilChanged()
        .collect { refresh() }
}
