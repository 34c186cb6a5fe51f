/*
 * Defines four filter choices; ALL is the default in GameLibraryUiState.
 */
package com.lanvavel.app.feature.games

enum class GameFilter { ALL, CONFIRMED, SUGGESTED, FAVORITES }
