/*
 * Drives the Booster screen of MainActivity under Robolectric through its text labels. Each test
 * previews and applies a profile, then restores it through the Restore Center or emergency
 * restore, and asserts the real notification interruption filter or the Shizuku settings store.
 * Setup installs one game and grants notification access before any test runs. Shared helpers wait
 * for text to appear before clicking, because the screen updates asynchronously.
 */
package com.lanvavel.app.feature.booster

import android.Manifest
import android.app.NotificationManager
import android.app.NotificationManager.INTERRUPTION_FILTER_ALARMS
import android.app.NotificationManager.INTERRUPTION_FILTER_ALL
import android.app.NotificationManager.INTERRUPTION_FILTER_PRIORITY
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import com.lanvavel.app.MainActivity
import com.lanvavel.app.domain.game.AppCategory
import com.lanvavel.app.domain.game.InstalledApp
import com.lanvavel.app.feature.games.GameLibraryViewModel
import com.lanvavel.stubs.ShizukuStandIn
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w420dp-h4000dp")
class BoosterScreenTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()
    /**
     * The getter reads the service from the current activity on every use.
     */
    private val nm get() = rule.activity.getSystemService(NotificationManager::class.java)!!

    /**
     * Installs a package with the GAME category and adds it to the game library view model. It
     * grants notification-policy access and POST_NOTIFICATIONS, sets the filter to ALL as the
     * original value, opens the Booster tab and selects the Smart profile.
     */
    @Before fun gameInLibrary() {
        val app = rule.activity.application
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = GAME; versionName = "1.0"
            applicationInfo = ApplicationInfo().apply { packageName = GAME; category = ApplicationInfo.CATEGORY_GAME }
        })
        ViewModelProvider(rule.activity)[GameLibraryViewModel::class.java]
            .add(InstalledApp(GAME, "Test Game", "1.0", 1, 0, 0, false, true, AppCategory.GAME, emptySet()))
        shadowOf(nm).setNotificationPolicyAccessGranted(true)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        nm.setInterruptionFilter(INTERRUPTION_FILTER_ALL)
        // Combining the text matcher with isSelectable picks the navigation tab rather than any
        // other node showing "Booster".
        rule.onNode(hasText("Booster") and isSelectable()).performClick(); waitFor("Test Game"); tap("Smart")
    }

    private fun waitFor(text: String) =
        rule.waitUntil(15_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Clicks the first exact match, then waits for idle so the next assertion sees the result.
     */
    private fun tap(text: String) { waitFor(text); rule.onAllNodesWithText(text)[0].performClick(); rule.waitForIdle() }

    private fun applySmart() {
        // After Apply, the filter is expected to have moved from ALL to PRIORITY.
        tap("Preview"); waitFor("Gaming notification mode"); tap("Apply")
        waitFor("Profile applied with a verified restore point."); tap("OK")
        assertEquals(INTERRUPTION_FILTER_PRIORITY, nm.currentInterruptionFilter)
    }

    /** Applies, changes the filter behind the app's back, then restores into the keep-or-force choice. */
    private fun partiallyRestored() {
        // Changing the filter to ALARMS after apply means restore finds a value the app did not
        // write, which gives PARTIALLY_RESTORED.
        applySmart(); nm.setInterruptionFilter(INTERRUPTION_FILTER_ALARMS)
        tap("Restore Center"); tap("Restore now"); waitFor("Restore completed: PARTIALLY_RESTORED"); tap("OK")
    }

    @Test fun previewListsProfileOperations() {
        tap("Preview"); waitFor("Smart preview")
        rule.onNodeWithText("Gaming notification mode").assertExists()
        rule.onNodeWithText("All notifications → Priority only").assertExists()
    }

    @Test fun applyChangesFilterAndRestorePutsItBack() {
        applySmart()
        // Waiting for "APPLIED" makes sure the transaction is listed before Restore now is
        // clicked.
        tap("Restore Center"); waitFor("APPLIED"); tap("Restore now"); waitFor("Restore completed: RESTORED")
        assertEquals(INTERRUPTION_FILTER_ALL, nm.currentInterruptionFilter)
    }

    @Test fun keepCurrentValueLeavesExternalChange() {
        partiallyRestored(); tap("Keep current value"); waitFor("Kept the newer external setting.")
        assertEquals(INTERRUPTION_FILTER_ALARMS, nm.currentInterruptionFilter)
    }

    @Test fun forceRestorePutsOriginalBack() {
        partiallyRestored(); tap("Restore original value"); waitFor("Restore completed: RESTORED")
        assertEquals(INTERRUPTION_FILTER_ALL, nm.currentInterruptionFilter)
    }

    @Test fun emergencyRestoreThenDeleteHistory() {
        applySmart()
        // One applied transaction gives the 1/1 count.
        tap("Emergency restore"); waitFor("Emergency restore: 1/1 transactions processed."); tap("OK")
        assertEquals(INTERRUPTION_FILTER_ALL, nm.currentInterruptionFilter)
        tap("Delete history"); waitFor("Deleted 1 completed transactions.")
    }

    @Test fun boostAndPlayShowsModuleRefusal() {
        // This test expects Boost & Play to be blocked because the bundled module cannot be read
        // in this environment.
        tap("Boost & Play"); waitFor("Trusted boost blocked: Bundled module could not be read.")
    }

    @Test fun performanceWritesAnimationScaleAndRestoresIt() {
        // Must run before Performance is tapped, so the app finds a Shizuku binder when it asks
        // for access.
        ShizukuStandIn.install(rule.activity.application)
        // Cancel closes the access dialog once it reports Ready.
        tap("Performance"); tap("Grant access"); tap("Allow"); waitFor("Ready"); tap("Cancel")
        tap("Preview"); waitFor("Faster Android animations"); tap("Apply"); waitFor("Profile applied"); tap("OK")
        // The store was seeded with 1.0, so 0.5 here proves the write, and 1.0 afterwards proves
        // the restore.
        assertEquals("0.5", ShizukuStandIn.read("global/window_animation_scale"))
        tap("Restore last change"); waitFor("Restore completed: RESTORED")
        assertEquals("1.0", ShizukuStandIn.read("global/window_animation_scale"))
    }

    private companion object { const val GAME = "com.example.testgame" }
}
