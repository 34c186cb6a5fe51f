/*
 * Pairs the current game mode with the set of available modes, as strings.
 */
package com.lanvavel.app.domain.repository

data class GameModeCapability(
    val current: String,
    val available: Set<String>,
)
