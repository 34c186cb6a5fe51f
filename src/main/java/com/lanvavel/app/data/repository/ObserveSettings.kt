package com.lanvavel.app.data.repository

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

// Re-runs the library refresh whenever the relevant settings value changes.
private suspend fun RoomGameLibraryRepository.observeSettings() {
    // The first value also triggers a refresh; edits to other settings fields are ignored.
    settingsRepository.getSettings()
        .map { settings -> settings.gameDetectionEnabled }
        .distinctUntilChanged()
        .collect { refresh() }
}
