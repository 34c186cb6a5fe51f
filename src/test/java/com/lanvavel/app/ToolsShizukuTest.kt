/*
 * Runs MainActivity with ShizukuStandIn installed into the application and drives the Tools tab by
 * text. tools() installs ShizukuStandIn unless asked not to, then opens the tab. ready() takes the
 * state from "Permission needed" to "Ready" through the request button, and most tests start from
 * there. The tests then check the identity, the diagnostic text and a temporary animation-scale
 * write, whose stored value is read back from ShizukuStandIn.
 */
package com.lanvavel.app

import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import com.lanvavel.stubs.ShizukuStandIn
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ToolsShizukuTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Without ShizukuStandIn installed, the tab sees no Shizuku at all, which the last test relies
     * on.
     */
    private fun tools(standIn: Boolean = true) {
        if (standIn) ShizukuStandIn.install(rule.activity.application)
        rule.onNodeWithText("Tools").performClick()
    }

    /**
     * Succeeds once any node contains the text, or once the scrollable container can scroll to
     * such a node, which brings lazy rows off screen into view. runCatching turns a failed scroll
     * into another poll, up to 15 s.
     */
    private fun waitFor(text: String) = rule.waitUntil(15_000) {
        rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() ||
            runCatching { rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(text, substring = true)) }.isSuccess
    }

    /**
     * Scrolls first so that a lazy row off screen is composed, then clicks the node with exactly
     * this text.
     */
    private fun click(text: String) {
        rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(text))
        rule.onNodeWithText(text).performClick()
    }

    /**
     * Every step waits for its text before the next one, so the permission request is clicked only
     * once the tab shows that permission is needed.
     */
    private fun ready() {
        tools()
        waitFor("Shizuku: Permission needed")
        click("Request Shizuku permission")
        waitFor("Shizuku: Ready")
    }

    @Test
    fun permissionRequestReachesReadyAsShell() {
        ready()
        waitFor("Identity: ADB")
    }

    @Test
    fun diagnosticReportsShellIdentityAndServerVersion() {
        ready()
        click("Run diagnostic")
        waitFor("identity ADB, server version 13")
    }

    @Test
    fun safeWriteAppliesTemporaryScaleAndRestoresOriginal() {
        ready()
        click("Preview safe write")
        // The preview lists the original value, the temporary value and the value it restores, in
        // that order.
        waitFor("Window animation scale: 1.0 → 0.5 → 1.0")
        click("Confirm")
        waitFor("Applied 0.5 · restored 1.0")
        // After Confirm, the setting held by ShizukuStandIn is back at its original 1.0.
        assertEquals("1.0", ShizukuStandIn.read("global/window_animation_scale"))
    }

    @Test
    fun exportShowsSanitizedReport() {
        tools()
        waitFor("Shizuku: Permission needed")
        click("Export sanitized report")
        waitFor("state=PermissionNotRequested")
        waitFor("installation=INSTALLED")
    }

    @Test
    fun withoutShizukuTheTabSaysNotInstalled() {
        tools(standIn = false)
        waitFor("Shizuku: Not installed")
    }
}
