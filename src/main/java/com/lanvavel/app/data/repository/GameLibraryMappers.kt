/*
 * Converts game library database entities to domain models, and game profiles in both directions.
 * Enum fields are stored as constant names and read back with valueOf, which throws
 * IllegalArgumentException on a name no constant matches, so renaming a constant breaks reading
 * older rows.
 */
package com.lanvavel.app.data.repository

import com.lanvavel.app.data.database.GameEntity
import com.lanvavel.app.data.database.GameProfileEntity
import com.lanvavel.app.data.database.GameSessionEntity
import com.lanvavel.app.domain.game.ClassificationSource
import com.lanvavel.app.domain.game.GameClassification
import com.lanvavel.app.domain.game.GameLibraryItem
import com.lanvavel.app.domain.game.GameProfile
import com.lanvavel.app.domain.game.GameSession
import com.lanvavel.app.domain.game.ProfileKind
import com.lanvavel.app.domain.game.SessionEndReason
import com.lanvavel.app.domain.game.SessionTrackingSource

/**
 * Arguments are positional, so their order must follow the GameLibraryItem constructor.
 */
internal fun GameEntity.toDomain() = GameLibraryItem(
    packageName, label, versionName, GameClassification.valueOf(classification),
    ClassificationSource.valueOf(classificationSource), classificationReason, profileId, isFavorite, detectionEnabled, installed, addedAt
)
internal fun GameProfileEntity.toDomain() = GameProfile(id, name, description, ProfileKind.valueOf(kind), targetFps, preferredRefreshRate, thermalPreference, batteryPreference, rendererPreference, notes)
/**
 * Writes kind.name, the exact string ProfileKind.valueOf reads back above.
 */
internal fun GameProfile.toEntity() = GameProfileEntity(id, name, description, kind.name, targetFps, preferredRefreshRate, thermalPreference, batteryPreference, rendererPreference, notes)
/**
 * A null endReason stays null and never reaches valueOf; trackingSource has no such guard.
 */
internal fun GameSessionEntity.toDomain() = GameSession(id, packageName, gameLabel, startedAt, endedAt, durationMs, SessionTrackingSource.valueOf(trackingSource), endReason?.let(SessionEndReason::valueOf), profileId, wasInterrupted, wasRecovered, possiblyInaccurate)
