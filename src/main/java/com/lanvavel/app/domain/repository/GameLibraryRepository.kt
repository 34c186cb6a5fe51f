/*
 * Manages a game library as four observable lists: games, sessions, profiles and suggested
 * installed apps. confirmGame and exclude take the same InstalledApp type the suggestions list
 * holds. The other calls address games by package name and sessions by id. Apart from launch,
 * which returns a Result, the mutating calls return Unit, so callers read their effect from the
 * state flows.
 */
package com.lanvavel.app.domain.repository

import com.lanvavel.app.domain.game.GameLibraryItem
import com.lanvavel.app.domain.game.GameProfile
import com.lanvavel.app.domain.game.GameSession
import com.lanvavel.app.domain.game.InstalledApp
import kotlinx.coroutines.flow.StateFlow

interface GameLibraryRepository {
    val games: StateFlow<List<GameLibraryItem>>
    val sessions: StateFlow<List<GameSession>>
    val profiles: StateFlow<List<GameProfile>>
    val suggestions: StateFlow<List<InstalledApp>>

    suspend fun refresh()
    suspend fun launch(packageName: String): Result<Unit>

    suspend fun confirmGame(app: InstalledApp)

    suspend fun exclude(app: InstalledApp)
    suspend fun clearExclusions()
    suspend fun remove(packageName: String)
    suspend fun setFavorite(packageName: String, favorite: Boolean)
    /**
     * The profile id parameter is nullable, so callers may pass null here.
     */
    suspend fun assignProfile(packageName: String, profileId: String?)
    suspend fun deleteSession(id: String)
    suspend fun deleteAllHistory()
}
