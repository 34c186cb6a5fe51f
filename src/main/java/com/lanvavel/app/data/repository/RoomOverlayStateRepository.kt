/*
 * Serves overlay profiles for each package from the DAO, merged with the global compact-mode
 * setting. When no row exists, reads fall back to a default GameOverlayProfile for that package.
 * save writes the normalized profile, and reset deletes the row so later reads return the default
 * again.
 */
package com.lanvavel.app.data.repository

import com.lanvavel.app.data.database.OverlayDao
import com.lanvavel.app.domain.overlay.GameOverlayProfile
import com.lanvavel.app.domain.repository.SettingsRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

@Singleton
class RoomOverlayStateRepository @Inject constructor(
    private val dao: OverlayDao,
    private val settings: SettingsRepository,
) : OverlayStateRepository {
    /**
     * Re-emits whenever either the stored row or the global settings change. compactMode always
     * comes from settings, overriding any stored value.
     */
    override fun observe(packageName: String): Flow<GameOverlayProfile> =
        combine(dao.observeProfile(packageName), settings.settings) { entity, global ->
            (entity?.toDomain() ?: GameOverlayProfile(packageName)).copy(compactMode = global.overlayCompactMode)
        }
    /**
     * One-shot counterpart of observe, with the same fallback and compactMode override.
     */
    override suspend fun get(packageName: String): GameOverlayProfile = (dao.profile(packageName)?.toDomain() ?: GameOverlayProfile(packageName)).copy(compactMode = settings.current().overlayCompactMode)
    override suspend fun save(profile: GameOverlayProfile) = dao.upsertProfile(profile.normalized().toEntity())
    override suspend fun reset(packageName: String) = dao.deleteProfile(packageName)
}
