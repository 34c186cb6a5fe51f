package com.lanvavel.app.domain.game

/**
 * A normalized installed-application record.
 */
data class InstalledApp(
    val packageName: String,
    val label: String,
    val versionName: String?,
    val versionCode: Long?,
    val firstInstallTime: Long?,
    val lastUpdateTime: Long?,
    val isSystemApp: Boolean,
    val isLaunchable: Boolean,
    val detectedCategory: AppCategory,
    /** Metadata keys observed for this app, as an opaque set of strings. */
    val metadataKeys: Set<String>,
    val gameClassification: GameClassification = GameClassification.UNKNOWN,
    /** Where [gameClassification] came from. */
    val classificationSource: ClassificationSource = ClassificationSource.UNKNOWN,
    val confidence: Float = 0f,
    val isExcluded: Boolean = false,
    val isUserConfirmed: Boolean = false,
)
