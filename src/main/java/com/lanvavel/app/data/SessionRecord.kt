/*
 * Holds one played session's game, profile, duration and date as strings.
 */
package com.lanvavel.app.data

data class SessionRecord(val game: String, val profile: String, val duration: String, val date: String)
