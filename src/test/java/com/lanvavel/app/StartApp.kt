package com.lanvavel.app

import android.content.pm.FeatureInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import com.lanvavel.stubs.ShizukuStandIn
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * "Start the app": the host's part only. Robolectric starts LanvavelApplication and MainActivity from the
 * manifest, the Shizuku stand-in plays the Shizuku app, and each tab is opened by its label; its text
 * is printed and its screen written to <buildDir>/start-<Tab>.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class StartApp {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text).orEmpty() + listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)))
            .map { it.text } + node.children.flatMap(::texts)

    @Test
    fun start() {
        // A device reports its system features (here OpenGL ES 3.2); Robolectric's package manager has none.
        shadowOf(rule.activity.packageManager).addSystemAvailableFeature(FeatureInfo().apply { reqGlEsVersion = 0x30002 })
        ShizukuStandIn.install(rule.activity.application)
        rule.onNodeWithText("Rescan").performClick()
        runCatching { rule.waitUntil(15_000) { rule.onAllNodesWithText("Last scan: never").fetchSemanticsNodes().isEmpty() } }
        val out = File(System.getProperty("buildDir") ?: "target").apply { mkdirs() }
        Destination.entries.forEach { tab ->
            rule.onNode(hasText(tab.label) and isSelectable()).performClick()
            rule.mainClock.advanceTimeBy(3_000)
            rule.waitForIdle()
            println("== ${tab.label} ==\n" + texts(rule.onRoot(useUnmergedTree = true).fetchSemanticsNode()).joinToString("\n"))
            val view = rule.activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            File(out, "start-${tab.label}.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        println("Screens written to ${out.absolutePath}/start-<Tab>.png")
    }
}
