/*
 * The single activity hosts the Compose UI: it enables edge-to-edge drawing, then renders
 * LanvavelApp inside the app theme.
 */
package com.lanvavel.app

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import com.lanvavel.app.ui.theme.LanvavelTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before setContent so the window already draws behind the system bars on the first
        // frame.
        enableEdgeToEdge()
        // App-wide layout direction is forced to LTR.
        setContent {
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                LanvavelTheme {
                    LanvavelApp()
                }
            }
        }
    }
}
