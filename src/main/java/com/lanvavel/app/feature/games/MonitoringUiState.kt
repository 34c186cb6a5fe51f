/*
 * Pairs the latest live snapshot, null until one exists, with saved session summaries.
 */
package com.lanvavel.app.feature.games

import com.lanvavel.app.data.database.SessionSummaryEntity
import com.lanvavel.app.domain.monitoring.MonitoringSnapshot

data class MonitoringUiState(
    val live: MonitoringSnapshot? = null,
    val summaries: List<SessionSummaryEntity> = emptyList(),
)
