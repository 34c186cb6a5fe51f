/*
 * Immutable record of one library entry; GameLibraryFilter.search matches its label and
 * packageName and orders entries by isFavorite, then lowercase label.
 */
package com.lanvavel.app.domain.game

/**
 * Session count and tracked playtime default to zero and lastPlayedAt to null, so callers may omit
 * them.
 */
data class GameLibraryItem(
    val packageName: String,
    val label: String,
    val versionName: String?,
    val classification: GameClassification,
    val classificationSource: ClassificationSource,
    val classificationReason: String,
    val profileId: String,
    val isFavorite: Boolean,
    val detectionEnabled: Boolean,
    val installed: Boolean,
    val addedAt: Long,
    val sessionCount: Int = 0,
    val trackedPlaytimeMs: Long = 0L,
    val lastPlayedAt: Long? = null,
)
