/*
 * Holds the app's settings as one immutable value, with a default for every property, so that
 * calling AppSettings() with no arguments gives a complete starting set.
 */
package com.lanvavel.app.domain.model

/**
 * Being a data class, it gets a generated copy(), so one setting is changed with something like
 * settings.copy(theme = "light"), which keeps every other field. Equality compares all properties,
 * so two instances are equal only when each setting matches. The constructor performs no checks:
 * the text-valued settings take any String, and the Int and Float fields take any value, including
 * zero or negative. Keeping those values within the range and vocabulary the app expects is up to
 * the code that builds or copies an instance.
 */
data class AppSettings(
    val safeModeEnabled: Boolean = false,
    val initialPermissionReviewCompleted: Boolean = false,
    val onboardingCompleted: Boolean = false,
    val theme: String = "dark",
    val language: String = "system",
    val refreshIntervalSeconds: Int = 5,
    val homeLayout: String = "standard",
    val preferredUnits: String = "metric",
    val preferredDashboard: String = "overview",
    val developerMode: Boolean = false,
    val loggingLevel: String = "info",
    val enableAnimations: Boolean = true,
    val reduceMotion: Boolean = false,
    val sidebarPosition: String = "right",
    val futureBoosterDefault: String = "smart",
    val automaticGameDetection: Boolean = false,
    val sessionRetentionDays: Int = 180,
    val automaticProfileApplication: Boolean = false,
    val automaticOptimizationRestore: Boolean = true,
    val defaultOptimizationExecutionMode: String = "APPLY_UNTIL_GAME_EXIT",
    val restoreOnGameExit: Boolean = true,
    val restoreOnAppStart: Boolean = true,
    val transactionHistoryRetentionDays: Int = 90,
    val completedRestorePointRetentionDays: Int = 30,
    val showOptimizationTechnicalValues: Boolean = false,
    val optimizationSafetyWarningsAcknowledged: Boolean = false,
    val optimizationDeveloperDiagnostics: Boolean = false,
    val monitoringNetworkTestsEnabled: Boolean = false,
    val monitoringSampleIntervalSeconds: Int = 5,
    val monitoringRetentionDays: Int = 30,
    val gameIconCacheLimitMb: Int = 32,
    val gamingOverlayEnabled: Boolean = true,
    val overlayHandleOpacity: Float = 0.7f,
    val overlayAutoHideSeconds: Int = 5,
    val overlayCompactMode: Boolean = false,
    val preferredAccessMethod: String = "AUTOMATIC",
    val boostExecutionConsoleEnabled: Boolean = true,
    val detailedOperationStatus: Boolean = true,
    val successAsciiEnabled: Boolean = true,
    val consoleAutoCloseSeconds: Int = 3,
    val uiPerformanceMode: String = "AUTOMATIC"
)
