package com.lanvavel.app

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeToolsDebugTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()
    @Test fun dump() {
        repeat(5) { Thread.sleep(1000); rule.waitForIdle() }
        println(rule.onRoot().printToString(maxDepth = 30))
    }
}
