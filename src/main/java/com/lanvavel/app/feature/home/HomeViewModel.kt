/*
 * Keeps the Home screen state in a StateFlow and fills it with a full device scan when created and
 * on each refresh call. While the screen reports itself visible, one timer coroutine forces
 * battery and memory reloads every ten seconds and patches those readings and a new timestamp into
 * the current snapshot. Both paths write the same state flow. The timer only starts after
 * setHomeVisible(true) and stops on setHomeVisible(false).
 */
package com.lanvavel.app.feature.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvavel.app.core.ScanDeviceUseCase
import com.lanvavel.app.domain.model.DomainError
import com.lanvavel.app.domain.model.ResourceState
import com.lanvavel.app.domain.usecase.GetBatteryUseCase
import com.lanvavel.app.domain.usecase.GetRamUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Home state:
 * - refresh runs one full scan
 * - while Home is visible, battery and memory are refreshed on a timer
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    private val scanDevice: ScanDeviceUseCase,
    private val getBattery: GetBatteryUseCase,
    private val getRam: GetRamUseCase,
) : ViewModel() {
    private val _state = MutableStateFlow(HomeUiState())
    val state: StateFlow<HomeUiState> = _state.asStateFlow()

    private var refreshJob: Job? = null

    init {
        refresh()
    }

    fun refresh() {
        viewModelScope.launch {
            // The loading flag is set only when nothing is shown yet; otherwise the refreshing
            // flag is set, so the old snapshot stays visible during a rescan. The previous error
            // is cleared either way.
            _state.value = _state.value.copy(
                loading = _state.value.snapshot == null,
                refreshing = _state.value.snapshot != null,
                error = null,
            )
            val result = scanDevice(force = true)
            // Success replaces the whole state, so no stale error survives, while failure keeps
            // the existing snapshot and only sets the error.
            result.onSuccess { snapshot ->
                _state.value = HomeUiState(
                    loading = false,
                    refreshing = false,
                    snapshot = snapshot,
                    error = null,
                    lastScanAt = snapshot.timestamp,
                )
            }.onFailure { throwable ->
                _state.value = _state.value.copy(
                    loading = false,
                    refreshing = false,
                    error = DomainError.Unexpected(
                        description = "Device scan failed.",
                        causeText = throwable.message,
                    ),
                )
            }
        }
    }

    fun setHomeVisible(visible: Boolean) {
        if (!visible) {
            refreshJob?.cancel()
            refreshJob = null
            return
        }
        // Repeated visible calls keep the running timer, and a finished job is dropped before a
        // new one starts.
        if (refreshJob?.isActive == true) return
        refreshJob?.cancel()
        // While visible, the live metrics are refreshed every AUTO_REFRESH_MS
        refreshJob = viewModelScope.launch {
            while (isActive) {
                // The delay comes first, so the first tick lands ten seconds after becoming
                // visible, and cancelling the job ends the loop here.
                delay(AUTO_REFRESH_MS)
                refreshLiveMetrics()
            }
        }
    }

    private suspend fun refreshLiveMetrics() {
        // Until a scan has succeeded there is no snapshot to patch, so ticks do nothing.
        val current = _state.value.snapshot ?: return
        getBattery.refresh(force = true)
        getRam.refresh(force = true)
        // A reading that is not a Success, such as one still loading or failed, falls back to the
        // value already shown.
        val battery = (getBattery().value as? ResourceState.Success)?.data ?: current.battery
        val memory = (getRam().value as? ResourceState.Success)?.data ?: current.memory
        // Unchanged readings return before a new timestamp is made, so the state does not change.
        if (battery == current.battery && memory == current.memory) return
        // Built on the snapshot shown now, which a manual refresh may have replaced meanwhile.
        val next = (_state.value.snapshot ?: current).copy(
            memory = memory,
            battery = battery,
            timestamp = System.currentTimeMillis(),
        )
        _state.value = _state.value.copy(
            snapshot = next,
            lastScanAt = next.timestamp,
        )
    }

    private companion object {
        const val AUTO_REFRESH_MS = 10_000L
    }
}
