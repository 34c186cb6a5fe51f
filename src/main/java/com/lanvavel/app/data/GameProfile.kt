/*
 * Binds a named profile to a game and a mode, with frame rate and refresh rate stored as integers.
 */
package com.lanvavel.app.data

data class GameProfile(
    val name: String,
    val game: String,
    val mode: String,
    val fps: Int,
    val refreshRate: Int
)
