/*
 * Robolectric Compose tests of the Games screen and the sessions it drives. Before each test, a
 * game and a plain app are installed through the shadow package manager and announced by a
 * package-added broadcast, and the Games tab is opened. Helpers such as waitFor, gone and tap poll
 * through until, which advances the main looper's clock on each pass. The tests cover confirming a
 * suggested game, filters and search, manual and usage-driven sessions, overlay settings and the
 * overlay service.
 */
package com.lanvavel.app

import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Process
import android.view.WindowManager
import androidx.compose.ui.test.assertIsOn
import androidx.lifecycle.Lifecycle
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.lanvavel.app.core.GamingOverlayService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import android.os.Looper
import java.time.Duration
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadows.ShadowUsageStatsManager

/**
 * The 4000dp height lets the screen lay out more of its content at once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w420dp-h4000dp")
class GamesScreenTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()
    /**
     * A getter, because the activity only exists once the rule has launched it.
     */
    private val app get() = rule.activity.application

    /** Installs a launchable app and tells the app, as Android's package broadcast would. */
    private fun install(pkg: String, label: String, game: Boolean) {
        // Each package gets a launcher activity, and only the game is given CATEGORY_GAME.
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply {
            packageName = pkg; versionName = "1.0"
            applicationInfo = ApplicationInfo().apply {
                packageName = pkg; nonLocalizedLabel = label; if (game) category = ApplicationInfo.CATEGORY_GAME
            }
        })
        val main = ComponentName(pkg, "$pkg.Main")
        pm.addActivityIfNotPresent(main)
        pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        // The broadcast is sent only once the app has registered a PACKAGE_ADDED receiver, so it
        // cannot be missed.
        rule.waitUntil(15_000) { shadowOf(app).registeredReceivers.any { it.intentFilter.hasAction(Intent.ACTION_PACKAGE_ADDED) } }
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:$pkg")))
    }

    /**
     * Notes is awaited last, so each test starts after the app has seen both installs.
     */
    @Before fun games() {
        install(GAME, "Test Game", true); install(NOTE, "Notes", false)
        tap("Games"); waitFor("Notes")
    }

    /**
     * Substring matching lets labels with extra text, such as a trailing star, still match.
     */
    private fun has(text: String) = rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    // Main-thread delays (the search debounce) run on Robolectric's clock, which moves only when told.
    private fun until(check: () -> Boolean) = rule.waitUntil(15_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); check() }
    private fun waitFor(text: String) = until { has(text) }
    private fun gone(text: String) = until { !has(text) }
    /**
     * runCatching turns a failed assertIsOn into false, so until keeps retrying until the timeout.
     */
    private fun waitOn(text: String) = until { runCatching { rule.onNodeWithText(text).assertIsOn() }.isSuccess }
    /**
     * The first match is clicked, because the same text may appear on more than one node.
     */
    private fun tap(text: String) { waitFor(text); rule.onAllNodesWithText(text)[0].performClick(); rule.waitForIdle() }
    /**
     * Confirms the game from the Suggested filter, where Notes must be gone, then returns to All
     * and waits for "Launch".
     */
    private fun confirm() { tap("Suggested"); gone("Notes"); tap("Add"); tap("All"); waitFor("Launch") }

    /**
     * A game starts as a suggestion, and after confirming it gets a session button while Notes
     * stays listed.
     */
    @Test fun suggestedGameIsConfirmedIntoLibrary() {
        rule.onNodeWithText("Possible game").assertExists()
        confirm()
        rule.onNodeWithText("Start session").assertExists()
        rule.onNodeWithText("Notes").assertExists()
    }

    /**
     * The search clears "Test Game" only after the debounce, which gone lets run by advancing the
     * clock.
     */
    @Test fun favouriteFilterAndSearchNarrowTheList() {
        confirm(); tap("Favorite"); waitFor("Test Game ★")
        tap("Favorites"); gone("Notes"); assertTrue(has("Test Game"))
        tap("All"); waitFor("Notes")
        rule.onNodeWithText("Search games").performTextInput("note")
        gone("Test Game")
        rule.onNodeWithText("Notes").assertExists()
    }

    /**
     * The stop reason USER_STOPPED shows in history, and deleting all history leaves the empty
     * message.
     */
    @Test fun manualSessionStartsEndsAndIsInHistory() {
        confirm(); tap("Start session"); waitFor("Playing Test Game")
        tap("End session"); waitFor("USER_STOPPED")
        tap("Delete all history"); waitFor("No sessions recorded yet.")
    }

    /**
     * MOVE_TO_FOREGROUND is a deprecated event constant, hence the suppression.
     */
    @Suppress("DEPRECATION")
    @Test fun usageEventsStartSessionOnTheirOwn() {
        // Denying access first checks the prompt; allowing it then checks the prompt clears once
        // the app is resumed.
        confirm(); usageAccess(AppOpsManager.MODE_IGNORED); waitFor("Usage Access is needed")
        usageAccess(AppOpsManager.MODE_ALLOWED)
        gone("Usage Access is needed"); assertTrue(has("Automatic tracking is off"))
        tap("Automatic detection"); waitOn("Automatic detection")
        // Detection is on and no game is in front yet.
        waitFor("No active session"); assertFalse(has("Automatic tracking is off"))
        // The app has to pick this foreground event up itself, with no tap, for the session to
        // start.
        shadowOf(app.getSystemService(UsageStatsManager::class.java)).addEvent(
            ShadowUsageStatsManager.EventBuilder.buildEvent().setPackage(GAME).setTimeStamp(System.currentTimeMillis())
                .setEventType(UsageEvents.Event.MOVE_TO_FOREGROUND).build()
        )
        waitFor("Playing Test Game")
    }

    /**
     * Closing and reopening the overlay settings checks that the crosshair choice outlived the
     * dialog.
     */
    @Test fun overlayChangeIsKept() {
        confirm(); tap("Overlay"); tap("Crosshair"); tap("Close")
        tap("Overlay"); waitFor("Crosshair")
        waitOn("Crosshair")
        // Two quick nudges, the second before the first is saved and read back, both count.
        rule.onNodeWithText("→").performClick().performClick()
        waitFor("Position 0.52, 0.50")
    }

    @Test fun overlayServiceRunsDuringSession() {
        // Granting overlay permission lets the session start the overlay service.
        ShadowSettings.setCanDrawOverlays(true)
        confirm(); tap("Start session"); waitFor("Playing Test Game")
        // The started intent must carry the game's package as EXTRA_PACKAGE.
        val started = overlayIntent { shadowOf(app).nextStartedService }
        assertEquals(GAME, started.getStringExtra(GamingOverlayService.EXTRA_PACKAGE))
        // The service is built from the captured intent and started by hand, then the test waits
        // for it to add a window view.
        val service = Robolectric.buildService(GamingOverlayService::class.java, started).create().startCommand(0, 1).get()
        until { Shadow.extract<ShadowWindowManagerImpl>(service.getSystemService(WindowManager::class.java)).views.isNotEmpty() }
        tap("End session"); waitFor("USER_STOPPED")
        // Ending the session must also stop the overlay service.
        overlayIntent { shadowOf(app).nextStoppedService }
    }

    /** Sets the Usage Access app-op, then leaves and re-enters the app as after the settings screen. */
    private fun usageAccess(mode: Int) {
        // The app-op is set for this app's uid and package, the pair the app checks.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, mode)
        rule.activityRule.scenario.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
    }

    /**
     * Drains the started or stopped service queue until it holds the overlay service's intent,
     * retrying through until; other intents taken from the queue are dropped.
     */
    private fun overlayIntent(next: () -> Intent?): Intent {
        var found: Intent? = null
        until { found = generateSequence(next).firstOrNull { it.component?.className == GamingOverlayService::class.java.name }; found != null }
        return found!!
    }

    /**
     * Package names used for the installed game and the non-game app.
     */
    private companion object { const val GAME = "com.example.testgame"; const val NOTE = "com.example.notes" }
}
