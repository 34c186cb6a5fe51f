/*
 * Defines the app's palette and its Material 3 theme. The public colours are reused directly by
 * screens, such as the booster preview card, and inside the dark scheme. LanvavelTheme picks one
 * of two schemes from the darkTheme flag, which defaults to the system setting.
 */
package com.lanvavel.app.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

val CheetahYellow = Color(0xFFFFC107)
val MutedGray = Color(0xFF9AA0A6)
val Graphite = Color(0xFF2B2D31)
val Charcoal = Color(0xFF16171A)

/**
 * Only the listed roles are overridden; every other role keeps the darkColorScheme default.
 */
private val DarkColors = darkColorScheme(
    primary = CheetahYellow, onPrimary = Color.Black, secondary = MutedGray,
    background = Charcoal, surface = Charcoal, surfaceVariant = Graphite, onSurfaceVariant = Color(0xFFE3E3E3)
)
/**
 * Background and surface are not set here, so the light scheme keeps the lightColorScheme defaults
 * for them.
 */
private val LightColors = lightColorScheme(
    primary = Color(0xFF8A6A00), onPrimary = Color.White, secondary = Color(0xFF5F6368), surfaceVariant = Color(0xFFEDEDED)
)

/** The app's Material 3 theme, dark or light after the system setting. */
@Composable
fun LanvavelTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = if (darkTheme) DarkColors else LightColors, content = content)
}
