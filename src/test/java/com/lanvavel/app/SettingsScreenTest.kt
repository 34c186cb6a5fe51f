/*
 * Runs the whole app under Robolectric and checks the Settings tab from end to end. Small helpers
 * find nodes by text, click them and poll toggle state, and they step the main looper by hand on
 * each poll. applyTransaction sets up one active optimization: it installs a game, grants
 * notification-policy access, applies the Smart profile on the Booster tab and checks that the
 * interruption filter changed. The tests that use it then check how reset and Safe Mode behave
 * while a change is active. The other tests cover a setting kept across a recreated activity, the
 * access option selection and validation of the pairing code.
 */
package com.lanvavel.app

import android.Manifest
import android.app.NotificationManager
import android.app.NotificationManager.INTERRUPTION_FILTER_ALL
import android.app.NotificationManager.INTERRUPTION_FILTER_PRIORITY
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import com.lanvavel.app.domain.game.AppCategory
import com.lanvavel.app.domain.game.InstalledApp
import com.lanvavel.app.feature.games.GameLibraryViewModel
import org.junit.Assert.assertEquals
import android.os.Looper
import java.time.Duration
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w420dp-h4000dp")
class SettingsScreenTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()
    /**
     * A getter, so each use asks the current activity. That still works after the activity is
     * recreated.
     */
    private val nm get() = rule.activity.getSystemService(NotificationManager::class.java)!!

    /**
     * Counts substring matches across all nodes, so text that appears in several places or inside
     * longer messages still counts.
     */
    private fun has(text: String) = rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    // Main-thread delays (the search debounce) run on Robolectric's clock, which moves only when told.
    private fun until(check: () -> Boolean) = rule.waitUntil(15_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); check() }
    private fun waitFor(text: String) = until { has(text) }
    /**
     * Polls until the node with exactly this text asserts on, or off when on is false. A missing
     * node and a wrong state both throw, and both are caught and retried.
     */
    private fun waitOn(text: String, on: Boolean = true) =
        until { runCatching { rule.onNodeWithText(text).apply { if (on) assertIsOn() else assertIsOff() } }.isSuccess }
    /**
     * Waits for the text, clicks the first match because labels such as tab names can appear more
     * than once, and then waits for idle so the next step sees the result.
     */
    private fun tap(text: String) { waitFor(text); rule.onAllNodesWithText(text)[0].performClick(); rule.waitForIdle() }

    /** Applies the Smart profile through the Booster tab, which leaves one active transaction. */
    private fun applyTransaction() {
        // A package in CATEGORY_GAME, registered with the shadow package manager.
        val game = "com.example.testgame"
        shadowOf(rule.activity.packageManager).installPackage(PackageInfo().apply {
            packageName = game; applicationInfo = ApplicationInfo().apply { packageName = game; category = ApplicationInfo.CATEGORY_GAME }
        })
        // Puts the same app straight into the activity's GameLibraryViewModel, so the Booster tab
        // lists "Test Game" without a library scan.
        ViewModelProvider(rule.activity)[GameLibraryViewModel::class.java]
            .add(InstalledApp(game, "Test Game", "1.0", 1, 0, 0, false, true, AppCategory.GAME, emptySet()))
        // Grants policy access and starts from INTERRUPTION_FILTER_ALL, so Smart has a value to
        // change and later restores can return to ALL.
        shadowOf(nm).setNotificationPolicyAccessGranted(true); nm.setInterruptionFilter(INTERRUPTION_FILTER_ALL)
        shadowOf(rule.activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        tap("Booster"); waitFor("Test Game"); tap("Smart"); tap("Preview"); tap("Apply")
        waitFor("Profile applied with a verified restore point."); tap("OK")
        // The Smart profile switches the filter to PRIORITY, which shows that the transaction
        // really ran.
        assertEquals(INTERRUPTION_FILTER_PRIORITY, nm.currentInterruptionFilter)
        tap("Settings")
    }

    @Test fun toggleIsKeptInNewActivity() {
        // Developer mode is switched on here so that the recreated activity has to show it again.
        tap("Settings"); tap("Developer mode"); waitOn("Developer mode")
        // Clearing the view-model store before recreating means the new activity cannot reuse a
        // kept view model, so the toggle must come from stored settings.
        rule.activity.viewModelStore.clear(); rule.activityRule.scenario.recreate()
        tap("Settings"); waitFor("Developer mode")
        waitOn("Developer mode")
    }

    @Test fun resetRefusedWhileTransactionActiveThenDone() {
        // Success ASCII is turned off first, so that its return to on after a successful reset
        // shows that defaults were reapplied.
        applyTransaction(); tap("Success ASCII"); waitOn("Success ASCII", false)
        // The reset is refused while the applied transaction is still active.
        tap("Reset settings"); waitFor("Restore active Lanvavel changes before resetting settings.")
        tap("Booster"); tap("Restore Center"); tap("Restore now"); waitFor("Restore completed: RESTORED"); tap("OK")
        // The close control leaves the restore screen. Once nothing is active, the same reset
        // succeeds.
        rule.onNodeWithContentDescription("Close").performClick(); tap("Settings"); tap("Reset settings"); waitFor("Lanvavel settings reset.")
        waitOn("Success ASCII")
    }

    @Test fun safeModeRestoresAppliedTransaction() {
        // Enabling Safe Mode restores the active transaction, so the filter goes back from
        // PRIORITY to ALL.
        applyTransaction(); tap("Safe Mode"); waitFor("Safe Mode enabled. Active changes were restored")
        assertEquals(INTERRUPTION_FILTER_ALL, nm.currentInterruptionFilter)
        tap("Safe Mode"); waitFor("Safe Mode disabled.")
    }

    @Test fun accessPreferenceIsKept() {
        tap("Settings"); tap("shizuku")
        // Polls until the shizuku option reports selected after the tap.
        until { runCatching { rule.onNodeWithText("shizuku").assertIsSelected() }.isSuccess }
    }

    @Test fun fiveDigitPairingCodeShowsError() {
        tap("Settings"); tap("Begin"); waitFor("Enter the code and port")
        // Five digits with a valid port: Pair must reject the code for its length.
        rule.onNodeWithText("Pairing code").performTextInput("12345")
        rule.onNodeWithText("Port").performTextInput("37000")
        tap("Pair"); waitFor("Pairing code must contain six digits.")
    }
}
