/*
 * Lists the app's top-level destinations, each pairing a display label with a Material icon; the
 * constants' declaration order is their ordinal order.
 */
package com.lanvavel.app

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bolt
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.SportsEsports
import androidx.compose.ui.graphics.vector.ImageVector

enum class Destination(
    val label: String,
    val icon: ImageVector
) {
    Home("Home", Icons.Default.Home),
    Tools("Tools", Icons.Default.Build),
    Booster("Booster", Icons.Default.Bolt),
    Games("Games", Icons.Default.SportsEsports),
    Settings("Settings", Icons.Default.Settings)
}
