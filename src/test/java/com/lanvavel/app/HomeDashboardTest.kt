/*
 * Drives MainActivity under Robolectric to check that the home dashboard shows values taken from
 * the host and that Rescan updates the "Last scan:" text. It first seeds the shadow package
 * manager with a Vulkan hardware feature and the shadow activity manager with a memory size. It
 * then clicks Rescan twice and compares the scan text between the clicks. Last, it scrolls the
 * dashboard list to the model row and the formatted memory row, and each scroll fails if its row
 * is missing.
 */
package com.lanvavel.app

import android.app.ActivityManager
import android.content.pm.FeatureInfo
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import com.lanvavel.app.util.SystemParsers
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeDashboardTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Returns the merged text of the node that contains "Last scan:", with its text values joined.
     * Any failed lookup gives "", so the wait conditions below can poll this before the screen has
     * composed.
     */
    private fun lastScan() = runCatching {
        rule.onNodeWithText("Last scan:", substring = true).fetchSemanticsNode().config[SemanticsProperties.Text].joinToString()
    }.getOrDefault("")

    @Test
    fun showsHostValuesAndRescanMovesLastScan() {
        // Host state a device holds: its feature list (Robolectric's is null until one is added) and memory.
        val app = rule.activity.application
        shadowOf(app.packageManager).addSystemAvailableFeature(FeatureInfo().apply { name = PackageManager.FEATURE_VULKAN_HARDWARE_VERSION; version = 0x403000 })
        // 6 shl 30 is 6 GiB, or 6,442,450,944 bytes. Half of it is reported as available, and the
        // full value is formatted the same way at the end.
        val total = 6L shl 30
        shadowOf(app.getSystemService(ActivityManager::class.java))
            .setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = total; availMem = total / 2 })
        val rescan = rule.onNodeWithText("Rescan")
        // Polls for up to 10 s until Rescan reports enabled, so the click is not sent to a
        // disabled button.
        rule.waitUntil(10_000) { runCatching { rescan.assertIsEnabled() }.isSuccess }
        rescan.performClick()
        // The text must be present and must no longer end in "never" before the first scan counts
        // as done.
        rule.waitUntil(10_000) { lastScan().isNotEmpty() && !lastScan().endsWith("never") }
        val first = lastScan()
        // Lets more than a second pass, so the second scan gets a later time and the wait below
        // can see the text change.
        Thread.sleep(1_100)
        rescan.performClick()
        rule.waitUntil(10_000) { lastScan() != first }
        // Of the nodes that can scroll to an index, this picks the one with no "Ready to play?"
        // descendant, so the scrolls below target the dashboard list.
        val list = rule.onNode(hasScrollToIndexAction() and !hasAnyDescendant(hasText("Ready to play?")))
        list.performScrollToNode(hasText("Model: ${Build.MODEL}"))
        list.performScrollToNode(hasText("Memory total: ${SystemParsers.formatBytes(total)}"))
    }
}
