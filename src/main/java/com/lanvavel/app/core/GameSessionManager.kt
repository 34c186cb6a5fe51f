package com.lanvavel.app.core

import com.lanvavel.app.data.database.GameSessionEntity
import com.lanvavel.app.domain.game.GameSession

/**
 * Enums are persisted by name, so renaming a constant changes the stored text. A null endReason
 * stays null.
 */
internal fun GameSession.toEntity() = GameSessionEntity(
    id = id,
    packageName = packageName,
    gameLabel = gameLabel,
    startedAt = startedAt,
    endedAt = endedAt,
    durationMs = durationMs,
    detectionMethod = trackingSource.name,
    endReason = endReason?.name,
    selectedProfileId = profileId,
    wasInterrupted = wasInterrupted,
    wasRecovered = wasRecovered,
    possiblyInaccurate = possiblyInaccurate
)
