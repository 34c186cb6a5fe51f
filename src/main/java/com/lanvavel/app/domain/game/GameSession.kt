/*
 * Immutable record of one play session; end time, duration, end reason and profile may be null,
 * and three flags qualify how reliable it is.
 */
package com.lanvavel.app.domain.game

data class GameSession(
    val id: String,
    val packageName: String,
    val gameLabel: String,
    val startedAt: Long,
    val endedAt: Long?,
    val durationMs: Long?,
    val trackingSource: SessionTrackingSource,
    val endReason: SessionEndReason?,
    val profileId: String?,
    val wasInterrupted: Boolean,
    val wasRecovered: Boolean,
    val possiblyInaccurate: Boolean
)
