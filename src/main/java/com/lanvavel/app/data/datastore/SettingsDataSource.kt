/*
 * Persists the app's user settings in a Jetpack DataStore of Preferences and exposes them as a
 * stream of AppSettings. Every AppSettings field has its own typed key. Reading goes through the
 * settings Flow, which turns each stored snapshot into a complete AppSettings by using a fixed
 * default for any key that is absent. Writing goes through write, which stores every field in one
 * edit. Both directions pass the console auto-close and UI performance mode values through
 * SettingsValidation, so the same check applies on the way in and on the way out.
 */
package com.lanvavel.app.data.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.lanvavel.app.domain.model.AppSettings
import com.lanvavel.app.domain.model.SettingsValidation
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

/**
 * The preferencesDataStore delegate gives one DataStore per process for the file name
 * "lanvavel_settings", and both read and write reach it through this Context extension. Changing
 * the name points the app at a different, empty file, so every setting would fall back to its
 * default.
 */
private val Context.lanvavelDataStore: DataStore<Preferences> by preferencesDataStore(name = "lanvavel_settings")

/**
 * Injected by Hilt with the application Context. That Context outlives any screen, so it is the
 * one to use for reaching the process-wide DataStore.
 */
class SettingsDataSource @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    // The string in each key is the name stored on disk, and it is what links saved data to a
    // field. Renaming a string leaves the old value unread, and the field then shows its default.
    // Values are also stored with the type of their key, so a name should keep the same key type.
    private object Keys {
        val safeModeEnabled = booleanPreferencesKey("safe_mode_enabled")
        val initialPermissionReviewCompleted = booleanPreferencesKey("initial_permission_review_completed")
        val onboardingCompleted = booleanPreferencesKey("onboarding_completed")
        val theme = stringPreferencesKey("theme")
        val language = stringPreferencesKey("language")
        /**
         * The stored name carries a "_seconds" suffix that the property name lacks. The
         * AppSettings field it maps to is refreshIntervalSeconds.
         */
        val refreshInterval = intPreferencesKey("refresh_interval_seconds")
        val homeLayout = stringPreferencesKey("home_layout")
        val preferredUnits = stringPreferencesKey("preferred_units")
        val preferredDashboard = stringPreferencesKey("preferred_dashboard")
        val developerMode = booleanPreferencesKey("developer_mode")
        val loggingLevel = stringPreferencesKey("logging_level")
        val enableAnimations = booleanPreferencesKey("enable_animations")
        val reduceMotion = booleanPreferencesKey("reduce_motion")
        /**
         * The stored name is "sidebar_preview_position", not "sidebar_position". Existing saved
         * values are found only under this exact string.
         */
        val sidebarPosition = stringPreferencesKey("sidebar_preview_position")
        val futureBoosterDefault = stringPreferencesKey("future_booster_default")
        val automaticGameDetection = booleanPreferencesKey("automatic_game_detection")
        val sessionRetentionDays = intPreferencesKey("session_retention_days")
        val automaticProfileApplication = booleanPreferencesKey("automatic_profile_application")
        val automaticOptimizationRestore = booleanPreferencesKey("automatic_optimization_restore")
        /**
         * The execution mode is stored as a plain string, not as an enum. The read path falls back
         * to "APPLY_UNTIL_GAME_EXIT" when this key is absent.
         */
        val defaultOptimizationExecutionMode = stringPreferencesKey("default_optimization_execution_mode")
        val restoreOnGameExit = booleanPreferencesKey("restore_on_game_exit")
        val restoreOnAppStart = booleanPreferencesKey("restore_on_app_start")
        val transactionHistoryRetentionDays = intPreferencesKey("transaction_history_retention_days")
        val completedRestorePointRetentionDays = intPreferencesKey("completed_restore_point_retention_days")
        val showOptimizationTechnicalValues = booleanPreferencesKey("show_optimization_technical_values")
        val optimizationSafetyWarningsAcknowledged = booleanPreferencesKey("optimization_safety_warnings_acknowledged")
        val optimizationDeveloperDiagnostics = booleanPreferencesKey("optimization_developer_diagnostics")
        val monitoringNetworkTestsEnabled = booleanPreferencesKey("monitoring_network_tests_enabled")
        val monitoringSampleIntervalSeconds = intPreferencesKey("monitoring_sample_interval_seconds")
        val monitoringRetentionDays = intPreferencesKey("monitoring_retention_days")
        val gameIconCacheLimitMb = intPreferencesKey("game_icon_cache_limit_mb")
        val gamingOverlayEnabled = booleanPreferencesKey("gaming_overlay_enabled")
        /**
         * This is the only float key. Opacity is kept as a Float, and the default on read is 0.7.
         */
        val overlayHandleOpacity = floatPreferencesKey("overlay_handle_opacity")
        val overlayAutoHideSeconds = intPreferencesKey("overlay_auto_hide_seconds")
        val overlayCompactMode = booleanPreferencesKey("overlay_compact_mode")
        val preferredAccessMethod = stringPreferencesKey("preferred_access_method")
        val boostExecutionConsoleEnabled = booleanPreferencesKey("boost_execution_console_enabled")
        val detailedOperationStatus = booleanPreferencesKey("detailed_operation_status")
        val successAsciiEnabled = booleanPreferencesKey("success_ascii_enabled")
        /**
         * This value goes through SettingsValidation.consoleAutoClose both when it is read and
         * when it is written. When the key is absent, 3 is what gets passed to the validator.
         */
        val consoleAutoCloseSeconds = intPreferencesKey("console_auto_close_seconds")
        /**
         * When this key is absent, the read path passes the raw nullable value to
         * SettingsValidation.uiPerformanceMode instead of a literal default. That function decides
         * what an absent value becomes.
         */
        val uiPerformanceMode = stringPreferencesKey("ui_performance_mode")
    }

    // A new AppSettings is emitted each time the stored preferences change. An IOException while
    // reading is replaced by emptyPreferences, so the collector gets an all-default AppSettings
    // instead of an error. For example, the theme becomes "dark", the refresh interval 5 and the
    // session retention 180 days. Any other exception is rethrown and ends the flow. Every other
    // field falls back with the elvis operator, so a key that was never written, as on a fresh
    // install, reads the same as this error case.
    val settings: Flow<AppSettings> = context.lanvavelDataStore.data
        .catch { if (it is IOException) emit(emptyPreferences()) else throw it }
        .map { preferences ->
            AppSettings(
                safeModeEnabled = preferences[Keys.safeModeEnabled] ?: false,
                initialPermissionReviewCompleted = preferences[Keys.initialPermissionReviewCompleted] ?: false,
                onboardingCompleted = preferences[Keys.onboardingCompleted] ?: false,
                theme = preferences[Keys.theme] ?: "dark",
                language = preferences[Keys.language] ?: "system",
                refreshIntervalSeconds = preferences[Keys.refreshInterval] ?: 5,
                homeLayout = preferences[Keys.homeLayout] ?: "standard",
                preferredUnits = preferences[Keys.preferredUnits] ?: "metric",
                preferredDashboard = preferences[Keys.preferredDashboard] ?: "overview",
                developerMode = preferences[Keys.developerMode] ?: false,
                loggingLevel = preferences[Keys.loggingLevel] ?: "info",
                enableAnimations = preferences[Keys.enableAnimations] ?: true,
                reduceMotion = preferences[Keys.reduceMotion] ?: false,
                sidebarPosition = preferences[Keys.sidebarPosition] ?: "right",
                futureBoosterDefault = preferences[Keys.futureBoosterDefault] ?: "smart",
                automaticGameDetection = preferences[Keys.automaticGameDetection] ?: false,
                sessionRetentionDays = preferences[Keys.sessionRetentionDays] ?: 180,
                automaticProfileApplication = preferences[Keys.automaticProfileApplication] ?: false,
                automaticOptimizationRestore = preferences[Keys.automaticOptimizationRestore] ?: true,
                defaultOptimizationExecutionMode =
                    preferences[Keys.defaultOptimizationExecutionMode] ?: "APPLY_UNTIL_GAME_EXIT",
                restoreOnGameExit = preferences[Keys.restoreOnGameExit] ?: true,
                restoreOnAppStart = preferences[Keys.restoreOnAppStart] ?: true,
                transactionHistoryRetentionDays = preferences[Keys.transactionHistoryRetentionDays] ?: 90,
                completedRestorePointRetentionDays = preferences[Keys.completedRestorePointRetentionDays] ?: 30,
                showOptimizationTechnicalValues = preferences[Keys.showOptimizationTechnicalValues] ?: false,
                optimizationSafetyWarningsAcknowledged = preferences[Keys.optimizationSafetyWarningsAcknowledged] ?: false,
                optimizationDeveloperDiagnostics = preferences[Keys.optimizationDeveloperDiagnostics] ?: false,
                monitoringNetworkTestsEnabled = preferences[Keys.monitoringNetworkTestsEnabled] ?: false,
                monitoringSampleIntervalSeconds = preferences[Keys.monitoringSampleIntervalSeconds] ?: 5,
                monitoringRetentionDays = preferences[Keys.monitoringRetentionDays] ?: 30,
                gameIconCacheLimitMb = preferences[Keys.gameIconCacheLimitMb] ?: 32,
                gamingOverlayEnabled = preferences[Keys.gamingOverlayEnabled] ?: true,
                overlayHandleOpacity = preferences[Keys.overlayHandleOpacity] ?: .7f,
                overlayAutoHideSeconds = preferences[Keys.overlayAutoHideSeconds] ?: 5,
                overlayCompactMode = preferences[Keys.overlayCompactMode] ?: false,
                preferredAccessMethod = preferences[Keys.preferredAccessMethod] ?: "AUTOMATIC",
                boostExecutionConsoleEnabled = preferences[Keys.boostExecutionConsoleEnabled] ?: true,
                detailedOperationStatus = preferences[Keys.detailedOperationStatus] ?: true,
                successAsciiEnabled = preferences[Keys.successAsciiEnabled] ?: true,
                consoleAutoCloseSeconds = SettingsValidation.consoleAutoClose(preferences[Keys.consoleAutoCloseSeconds] ?: 3),
                uiPerformanceMode = SettingsValidation.uiPerformanceMode(preferences[Keys.uiPerformanceMode]),
            )
        }

    // Overwrites every key from the given AppSettings in a single edit, so readers never see a mix
    // of old and new fields. There is no per-field update. To change one setting, a caller must
    // pass a full AppSettings, such as a copy of the latest value from settings. Any field built
    // from defaults would replace what was stored. The call suspends until DataStore has committed
    // the change.
    suspend fun write(settings: AppSettings) {
        // DataStore runs this block on a mutable copy of the preferences and persists it only if
        // the block finishes. If an exception is thrown inside, nothing is written, and the
        // exception reaches the caller of write.
        context.lanvavelDataStore.edit { p ->
            p[Keys.safeModeEnabled] = settings.safeModeEnabled
            p[Keys.initialPermissionReviewCompleted] = settings.initialPermissionReviewCompleted
            p[Keys.onboardingCompleted] = settings.onboardingCompleted
            p[Keys.theme] = settings.theme
            p[Keys.language] = settings.language
            // Writes refreshIntervalSeconds under the key whose stored name is
            // "refresh_interval_seconds", the same key the read path uses for this field.
            p[Keys.refreshInterval] = settings.refreshIntervalSeconds
            p[Keys.homeLayout] = settings.homeLayout
            p[Keys.preferredUnits] = settings.preferredUnits
            p[Keys.preferredDashboard] = settings.preferredDashboard
            p[Keys.developerMode] = settings.developerMode
            p[Keys.loggingLevel] = settings.loggingLevel
            p[Keys.enableAnimations] = settings.enableAnimations
            p[Keys.reduceMotion] = settings.reduceMotion
            // Writes under the "sidebar_preview_position" name so that the read path, which uses
            // the same key, finds the value.
            p[Keys.sidebarPosition] = settings.sidebarPosition
            p[Keys.futureBoosterDefault] = settings.futureBoosterDefault
            p[Keys.automaticGameDetection] = settings.automaticGameDetection
            p[Keys.sessionRetentionDays] = settings.sessionRetentionDays
            p[Keys.automaticProfileApplication] = settings.automaticProfileApplication
            p[Keys.automaticOptimizationRestore] = settings.automaticOptimizationRestore
            // Stores whatever string the caller passes, without checking it. Only the two fields
            // at the end of this block are validated before they are saved.
            p[Keys.defaultOptimizationExecutionMode] = settings.defaultOptimizationExecutionMode
            p[Keys.restoreOnGameExit] = settings.restoreOnGameExit
            p[Keys.restoreOnAppStart] = settings.restoreOnAppStart
            p[Keys.transactionHistoryRetentionDays] = settings.transactionHistoryRetentionDays
            p[Keys.completedRestorePointRetentionDays] = settings.completedRestorePointRetentionDays
            p[Keys.showOptimizationTechnicalValues] = settings.showOptimizationTechnicalValues
            p[Keys.optimizationSafetyWarningsAcknowledged] = settings.optimizationSafetyWarningsAcknowledged
            p[Keys.optimizationDeveloperDiagnostics] = settings.optimizationDeveloperDiagnostics
            p[Keys.monitoringNetworkTestsEnabled] = settings.monitoringNetworkTestsEnabled
            p[Keys.monitoringSampleIntervalSeconds] = settings.monitoringSampleIntervalSeconds
            p[Keys.monitoringRetentionDays] = settings.monitoringRetentionDays
            p[Keys.gameIconCacheLimitMb] = settings.gameIconCacheLimitMb
            p[Keys.gamingOverlayEnabled] = settings.gamingOverlayEnabled
            // Stored as a Float to match the floatPreferencesKey. No range check is made here, so
            // the value is saved as given.
            p[Keys.overlayHandleOpacity] = settings.overlayHandleOpacity
            p[Keys.overlayAutoHideSeconds] = settings.overlayAutoHideSeconds
            p[Keys.overlayCompactMode] = settings.overlayCompactMode
            p[Keys.preferredAccessMethod] = settings.preferredAccessMethod
            p[Keys.boostExecutionConsoleEnabled] = settings.boostExecutionConsoleEnabled
            p[Keys.detailedOperationStatus] = settings.detailedOperationStatus
            p[Keys.successAsciiEnabled] = settings.successAsciiEnabled
            // The validator runs before storing, so the stored value has already passed the same
            // function the read path applies. When this value is read back, it goes through
            // consoleAutoClose a second time.
            p[Keys.consoleAutoCloseSeconds] = SettingsValidation.consoleAutoClose(settings.consoleAutoCloseSeconds)
            // The mode is validated here as well as when it is read. A value that
            // SettingsValidation rejects or changes is stored only in the form the validator
            // returns.
            p[Keys.uiPerformanceMode] = SettingsValidation.uiPerformanceMode(settings.uiPerformanceMode)
        }
    }
}
