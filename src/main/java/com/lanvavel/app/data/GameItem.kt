/*
 * Describes one game entry with its statistics held as text; favorite defaults to false, so
 * callers may leave it out.
 */
package com.lanvavel.app.data

data class GameItem(
    val name: String,
    val packageName: String,
    val lastPlayed: String,
    val playTime: String,
    val profile: String,
    val fps: String,
    val temperature: String,
    val favorite: Boolean = false
)
