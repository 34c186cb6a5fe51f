/*
 * Classifies an installed app as a game or not. User exclusion and then user confirmation
 * short-circuit with full confidence. Otherwise weighted signals add up to a score, thresholds
 * pick the verdict, and the clamped score becomes a 0 to 1 confidence.
 */
package com.lanvavel.app.domain.game

object GameClassificationEngine {
    /**
     * Matched case-insensitively as substrings of metadata keys.
     */
    private val engineMarkers = listOf("unity", "unreal", "godot", "cocos", "libgdx", "gamemaker")

    fun classify(app: InstalledApp, userConfirmed: Boolean = app.isUserConfirmed, userExcluded: Boolean = app.isExcluded): ClassificationDecision {
        // Checked before confirmation, so exclusion wins when both are set; Int.MIN_VALUE sits
        // below any heuristic score.
        if (userExcluded) return ClassificationDecision(GameClassification.USER_EXCLUDED, ClassificationSource.USER_EXCLUDED, 1f, Int.MIN_VALUE, listOf("Excluded by user"))
        if (userConfirmed) return ClassificationDecision(GameClassification.CONFIRMED_GAME, ClassificationSource.USER_CONFIRMED, 1f, 100, listOf("Confirmed by user"))
        // Heuristic score built from category, engine metadata, launcher and system flags
        var score = 0
        val reasons = mutableListOf<String>()
        var source = ClassificationSource.UNKNOWN
        if (app.detectedCategory == AppCategory.GAME) { score += 55; reasons += "Android reports the game category"; source = ClassificationSource.ANDROID_CATEGORY }
        // Adds 15 once however many keys match, and leaves an ANDROID_CATEGORY source in place.
        if (app.metadataKeys.any { key -> engineMarkers.any { engine -> key.contains(engine, true) } }) { score += 15; reasons += "Game-engine metadata indicator"; if (source == ClassificationSource.UNKNOWN) source = ClassificationSource.PACKAGE_METADATA }
        // A non-launchable app loses 25 without adding a reason.
        if (app.isLaunchable) { score += 5; reasons += "Has a launcher activity" } else score -= 25
        if (app.isSystemApp) { score -= 45; reasons += "System application" }
        if (setOf(AppCategory.PRODUCTIVITY, AppCategory.UTILITY).contains(app.detectedCategory)) { score -= 40; reasons += "Utility/productivity category" }
        // Example: game category, engine key and launcher give 75, so LIKELY_GAME; a launchable
        // system app in the game category scores 15, so UNKNOWN.
        val classification = when { score >= 70 -> GameClassification.LIKELY_GAME; score >= 40 -> GameClassification.POSSIBLE_GAME; score < 0 -> GameClassification.NOT_A_GAME; else -> GameClassification.UNKNOWN }
        // Negative scores give confidence 0, and 75 gives 0.75, the heuristic maximum; the raw
        // score stays unclamped.
        return ClassificationDecision(classification, source, score.coerceIn(0, 100) / 100f, score, reasons.ifEmpty { listOf("No reliable game signals") })
    }
}
