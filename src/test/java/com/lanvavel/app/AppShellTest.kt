/*
 * Robolectric Compose tests of the main activity's tab shell. A tab is found as a selectable node
 * carrying its label. The tests check that Home starts selected, that every destination can be
 * selected, and that the Restore Center detail opens from Tools and closes back to it.
 */
package com.lanvavel.app

import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppShellTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Adding isSelectable keeps the match on the tab itself, not on other text with the same
     * label.
     */
    private fun tab(label: String) = rule.onNode(hasText(label) and isSelectable())

    @Test
    fun startsOnHomeAndEachTabOpens() {
        assertTrue(rule.activity.application is LanvavelApplication)
        tab("Home").assertIsSelected()
        // Each click is checked at once, so a tab that fails to take the selection fails on that
        // click.
        Destination.entries.reversed().forEach { tab(it.label).performClick().assertIsSelected() }
    }

    @Test
    fun restoreCenterDetailOpensOverTheTabAndCloses() {
        tab("Tools").performClick()
        // The lazy list may not have composed the button yet, so the test scrolls it into view
        // before looking it up.
        rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("Open Restore Center"))
        rule.onNodeWithText("Open Restore Center").performClick()
        rule.onNodeWithText("Emergency restore all").assertExists()
        rule.onNodeWithContentDescription("Close").performClick()
        // Waiting for idle lets the close settle before the absence check.
        rule.waitForIdle()
        assertTrue(rule.onAllNodesWithText("Emergency restore all").fetchSemanticsNodes().isEmpty())
        // Tools still being selected shows the detail lay over the tab instead of switching away
        // from it.
        tab("Tools").assertIsSelected()
    }
}
