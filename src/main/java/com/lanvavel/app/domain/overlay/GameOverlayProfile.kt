/*
 * Holds one package's overlay settings with defaults; normalized() clamps handle Y into 0.08–0.92,
 * as HandleState.dragged does, and opacity into 0.30–1.00, leaving other fields unchanged.
 */
package com.lanvavel.app.domain.overlay

data class GameOverlayProfile(
    val packageName: String,
    val sidebarEnabled: Boolean = true,
    val handleSide: HandleSide = HandleSide.RIGHT,
    val handleY: Float = 0.45f,
    val handleOpacity: Float = 0.70f,
    val autoHide: HandleAutoHide = HandleAutoHide.FIVE_SECONDS,
    val compactMode: Boolean = false,
    val preferredPanelTab: String = "Overview",
    val crosshair: CrosshairProfile = CrosshairProfile(),
) {
    fun normalized() = copy(
        handleY = handleY.coerceIn(0.08f, 0.92f),
        handleOpacity = handleOpacity.coerceIn(0.30f, 1.00f),
    )
}
