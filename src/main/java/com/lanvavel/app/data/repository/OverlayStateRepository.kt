package com.lanvavel.app.data.repository

import com.lanvavel.app.domain.overlay.GameOverlayProfile
import kotlinx.coroutines.flow.Flow

interface OverlayStateRepository {
    /**
     * The result is nullable, so collectors must handle a package with no profile.
     */
    fun observe(packageName: String): Flow<GameOverlayProfile?>
    suspend fun get(packageName: String): GameOverlayProfile?
    suspend fun save(profile: GameOverlayProfile)
    suspend fun reset(packageName: String)
}
