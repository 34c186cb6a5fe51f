/*
 * Connects a settings screen to stored app settings. Reads come from a StateFlow built on the load
 * use case. Each setter saves a copy-and-change function through the update use case on
 * viewModelScope. A few actions also stop the overlay service, switch game session tracking or
 * restore active optimizations before saving. Results the user should see go into a nullable
 * message flow, which the screen empties with clearMessage.
 */
package com.lanvavel.app.feature.settings

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvavel.app.core.GamingOverlayService
import com.lanvavel.app.data.datasource.ForegroundApplicationDetector
import com.lanvavel.app.domain.booster.SafeModePolicy
import com.lanvavel.app.domain.model.AppSettings
import com.lanvavel.app.domain.repository.GameSessionRepository
import com.lanvavel.app.domain.repository.OptimizationRepository
import com.lanvavel.app.domain.usecase.LoadSettingsUseCase
import com.lanvavel.app.domain.usecase.UpdateSettingsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class SettingsViewModel @Inject constructor(
    loadSettings: LoadSettingsUseCase,
    private val updateSettings: UpdateSettingsUseCase,
    private val optimizations: OptimizationRepository,
    private val gameSessions: GameSessionRepository,
    private val foregroundDetector: ForegroundApplicationDetector,
    @ApplicationContext private val context: Context,
) : ViewModel() {

    /**
     * Until the first stored value arrives, collectors see default AppSettings. Sharing stops five
     * seconds after the last collector leaves.
     */
    val settings: StateFlow<AppSettings> = loadSettings().stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = AppSettings(),
    )

    /**
     * Holds at most one pending message. A new message replaces one that has not been read yet,
     * and null means there is nothing to show.
     */
    private val mutableMessage = MutableStateFlow<String?>(null)
    val message: StateFlow<String?> = mutableMessage.asStateFlow()

    fun setReduceMotion(enabled: Boolean) = update { it.copy(reduceMotion = enabled) }
    fun setAnimations(enabled: Boolean) = update { it.copy(enableAnimations = enabled) }
    fun setDeveloperMode(enabled: Boolean) = update { it.copy(developerMode = enabled) }
    fun setMonitoringNetworkTests(enabled: Boolean) = update { it.copy(monitoringNetworkTestsEnabled = enabled) }

    /**
     * The save is launched asynchronously, so the service stop below runs without waiting for it.
     * Turning the overlay on only saves the flag and does not start the service here.
     */
    fun setGamingOverlay(enabled: Boolean) {
        update { it.copy(gamingOverlayEnabled = enabled) }
        if (!enabled) GamingOverlayService.stop(context)
    }

    fun setOverlayCompactMode(enabled: Boolean) = update { it.copy(overlayCompactMode = enabled) }
    fun setPreferredAccessMethod(value: String) = update { it.copy(preferredAccessMethod = value) }

    /**
     * Only enabling needs usage access. When access is missing, neither the setting nor tracking
     * changes. Otherwise the setting is saved before tracking is switched, inside the same
     * coroutine.
     */
    fun setAutomaticGameDetection(enabled: Boolean) = viewModelScope.launch {
        if (enabled && !foregroundDetector.hasUsageAccess()) {
            mutableMessage.value = "Usage Access is required before automatic game detection can start."
            return@launch
        }
        updateSettings { it.copy(automaticGameDetection = enabled) }
        gameSessions.setAutomaticTracking(enabled)
    }

    fun setAutomaticProfileApplication(enabled: Boolean) =
        update { it.copy(automaticProfileApplication = enabled) }

    fun setRestoreOnGameExit(enabled: Boolean) = update { it.copy(restoreOnGameExit = enabled) }

    fun setBoostConsole(enabled: Boolean) = update { it.copy(boostExecutionConsoleEnabled = enabled) }
    fun setDetailedStatus(enabled: Boolean) = update { it.copy(detailedOperationStatus = enabled) }
    fun setSuccessAscii(enabled: Boolean) = update { it.copy(successAsciiEnabled = enabled) }
    fun setConsoleAutoClose(seconds: Int) = update {
        // Values other than 0, 3, 5 and 10 fall back to 3, so 7 or -1 is stored as 3.
        it.copy(consoleAutoCloseSeconds = seconds.takeIf { value -> value in setOf(0, 3, 5, 10) } ?: 3)
    }
    fun setUiPerformanceMode(value: String) = update {
        // Matching is exact, so an unknown mode or a different letter case such as "automatic" is
        // stored as "AUTOMATIC".
        it.copy(uiPerformanceMode = value.takeIf { mode ->
            mode in setOf("AUTOMATIC", "MAXIMUM_SMOOTHNESS", "BATTERY_EFFICIENT")
        } ?: "AUTOMATIC")
    }

    fun clearMessage() { mutableMessage.value = null }

    fun resetSettings() = viewModelScope.launch {
        // Reset is refused while any optimization transaction is still active.
        if (optimizations.activeTransactions.value.isNotEmpty()) {
            mutableMessage.value = "Restore active Lanvavel changes before resetting settings."
            return@launch
        }
        // Rebuilds the defaults but carries over only onboardingCompleted. Every other field,
        // including initialPermissionReviewCompleted, goes back to its default.
        updateSettings { current ->
            AppSettings(onboardingCompleted = current.onboardingCompleted)
        }
        mutableMessage.value =
            "Lanvavel settings reset. Game profiles and restore history were preserved."
    }

    fun enterSafeMode() = viewModelScope.launch {
        GamingOverlayService.stop(context)
        // The overlay is stopped first. Then every restore result is counted, and each failed
        // Result adds one.
        val restoreFailures = optimizations.restoreAll().count { it.isFailure }
        // A single failure leaves tracking and settings untouched, so Safe Mode is not recorded as
        // entered.
        if (restoreFailures > 0) {
            mutableMessage.value =
                "Safe Mode could not restore every active change. " +
                    "Open Restore Center and retry."
            return@launch
        }
        // Tracking is switched off before the Safe Mode settings are written.
        gameSessions.setAutomaticTracking(false)
        updateSettings(SafeModePolicy::enter)
        mutableMessage.value =
            "Safe Mode enabled. Active changes were restored and automatic features were disabled."
    }

    fun exitSafeMode() = viewModelScope.launch {
        // Leaves tracking as it is, which is why the message says automatic features stay off.
        updateSettings(SafeModePolicy::exit)
        mutableMessage.value =
            "Safe Mode disabled. Automatic features remain off until you enable them."
    }

    fun completeOnboarding() = update { it.copy(onboardingCompleted = true) }

    fun completeInitialPermissionReview() =
        update { it.copy(initialPermissionReviewCompleted = true) }

    /**
     * Launches the save without waiting, so setters return Unit and never report whether the write
     * succeeded.
     */
    private fun update(transform: (AppSettings) -> AppSettings) {
        viewModelScope.launch {
            updateSettings(transform)
        }
    }
}
