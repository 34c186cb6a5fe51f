/*
 * Holds one immutable snapshot of what the game library screen shows: tracked games, suggested
 * installed apps, profiles, sessions, the active session, and the current search query and filter.
 */
package com.lanvavel.app.feature.games

import com.lanvavel.app.domain.game.GameLibraryItem
import com.lanvavel.app.domain.game.GameProfile
import com.lanvavel.app.domain.game.GameSession
import com.lanvavel.app.domain.game.GameSessionState
import com.lanvavel.app.domain.game.InstalledApp

/**
 * Defaults describe the state before any data arrives: loading is true, lists are empty, the
 * session is Disabled, the filter is ALL and there is no error.
 */
data class GameLibraryUiState(
    val loading: Boolean = true,
    val refreshing: Boolean = false,
    val games: List<GameLibraryItem> = emptyList(),
    val suggestions: List<InstalledApp> = emptyList(),
    val profiles: List<GameProfile> = emptyList(),
    val sessions: List<GameSession> = emptyList(),
    val activeSession: GameSessionState = GameSessionState.Disabled,
    val query: String = "",
    val filter: GameFilter = GameFilter.ALL,
    val automaticDetectionEnabled: Boolean = false,
    val usageAccessGranted: Boolean = false,
    val error: String? = null,
)
