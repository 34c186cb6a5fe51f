/*
 * Merges the live performance snapshot with stored session summaries into one observable screen
 * state.
 */
package com.lanvavel.app.feature.games

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvavel.app.core.PerformanceMonitoringManager
import com.lanvavel.app.data.database.MonitoringDao
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class MonitoringReportViewModel @Inject constructor(
    manager: PerformanceMonitoringManager,
    dao: MonitoringDao,
) : ViewModel() {
    /**
     * combine emits only after both sources have emitted, so the empty MonitoringUiState shows
     * until then; WhileSubscribed(5000) keeps collecting five seconds after the last subscriber
     * leaves.
     */
    val state: StateFlow<MonitoringUiState> = combine(manager.latest, dao.observeSummaries()) { live, summaries ->
        MonitoringUiState(live, summaries)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), MonitoringUiState())
}
