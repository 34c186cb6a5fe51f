package com.lanvavel.app.feature.home

import com.lanvavel.app.domain.model.DeviceSnapshot
import com.lanvavel.app.domain.model.DomainError

/**
 * 首页 UI 状态：仅暴露 View 必需的字段。
 */
data class HomeUiState(
    val loading: Boolean = true,
    val refreshing: Boolean = false,
    val snapshot: DeviceSnapshot? = null,
    val error: DomainError? = null,
    val lastScanAt: Long? = null,
)
