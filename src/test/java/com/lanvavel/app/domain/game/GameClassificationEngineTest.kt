/*
 * Checks how GameClassificationEngine turns an app's category, package metadata keys,
 * launchability and system flag into a score, confidence, classification, source and reasons. It
 * also checks that user decisions override that heuristic.
 */
package com.lanvavel.app.domain.game

import org.junit.Assert.assertEquals
import org.junit.Test

class GameClassificationEngineTest {
    /**
     * Builds InstalledApp from positional arguments: the four nulls fill the fields between the
     * label and the system flag. Tests vary only the category, metadata keys, launchability and
     * system flag.
     */
    private fun app(category: AppCategory = AppCategory.UNDEFINED, keys: Set<String> = emptySet(), launchable: Boolean = true, system: Boolean = false) =
        InstalledApp("com.example.app", "App", null, null, null, null, system, launchable, category, keys)

    @Test
    fun heuristicScoresSignals() {
        GameClassificationEngine.classify(app(AppCategory.GAME)).run {
            // A GAME category alone scores 60, which maps to confidence 0.6 and POSSIBLE_GAME.
            assertEquals(GameClassification.POSSIBLE_GAME, classification); assertEquals(60, score); assertEquals(0.6f, confidence)
            assertEquals(ClassificationSource.ANDROID_CATEGORY, source)
        }
        // Adding an engine metadata key raises the score from 60 to 75 and the class to
        // LIKELY_GAME. The key is written in mixed case, so the match is expected to ignore case.
        // The source stays ANDROID_CATEGORY.
        GameClassificationEngine.classify(app(AppCategory.GAME, setOf("com.UNITY3d.version"))).run {
            assertEquals(GameClassification.LIKELY_GAME, classification); assertEquals(75, score)
            assertEquals(ClassificationSource.ANDROID_CATEGORY, source)
        }
        // An engine key with no GAME category is not enough on its own: the result is UNKNOWN,
        // with PACKAGE_METADATA as its source.
        GameClassificationEngine.classify(app(keys = setOf("godot.engine"))).run {
            assertEquals(GameClassification.UNKNOWN, classification); assertEquals(ClassificationSource.PACKAGE_METADATA, source)
        }
        GameClassificationEngine.classify(app(AppCategory.UTILITY, system = true)).run {
            assertEquals(GameClassification.NOT_A_GAME, classification); assertEquals(0f, confidence)
        }
        // The same GAME category scores 30 instead of 60 when the app has no launcher entry, which
        // drops it to UNKNOWN.
        GameClassificationEngine.classify(app(AppCategory.GAME, launchable = false)).run {
            assertEquals(30, score); assertEquals(GameClassification.UNKNOWN, classification)
        }
        assertEquals(listOf("No reliable game signals"), GameClassificationEngine.classify(app(launchable = false)).reasons)
    }

    @Test
    fun userDecisionsOverrideHeuristicAndExclusionWins() {
        val game = app(AppCategory.GAME)
        // A user confirmation wins even for a system app with no game signals.
        assertEquals(GameClassification.CONFIRMED_GAME, GameClassificationEngine.classify(app(system = true), userConfirmed = true).classification)
        // When both user flags are set, exclusion beats confirmation.
        assertEquals(GameClassification.USER_EXCLUDED, GameClassificationEngine.classify(game, userConfirmed = true, userExcluded = true).classification)
        // The app's own isExcluded field excludes it without any user flag being passed.
        assertEquals(ClassificationSource.USER_EXCLUDED, GameClassificationEngine.classify(game.copy(isExcluded = true)).source)
    }
}
