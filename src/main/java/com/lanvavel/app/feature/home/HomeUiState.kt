package com.lanvavel.app.feature.home

import com.lanvavel.app.domain.model.DeviceSnapshot
import com.lanvavel.app.domain.model.DomainError

/**
 * Home UI state: exposes only the fields the view needs.
 */
data class HomeUiState(
    val loading: Boolean = true,
    val refreshing: Boolean = false,
    val snapshot: DeviceSnapshot? = null,
    val error: DomainError? = null,
    val lastScanAt: Long? = null,
)
