package com.lanvavel.app.domain.overlay

data class HandleState(
    val side: HandleSide = HandleSide.RIGHT,
    val normalizedY: Float = 0.45f,
    val visibility: HandleVisibility = HandleVisibility.FULL,
    val sidebarOpen: Boolean = false,
) {
    /**
     * A null screenHalf keeps the current side; every drag restores full visibility and clamps Y
     * to the profile's 0.08..0.92 range.
     */
    fun dragged(normalizedY: Float, screenHalf: HandleSide? = null) = copy(
        side = screenHalf ?: side,
        normalizedY = normalizedY.coerceIn(0.08f, 0.92f),
        visibility = HandleVisibility.FULL,
    )

    // Stage 0 or less shows the full handle, stage 1 dims it, later stages leave only an edge hint.
    fun afterInactivity(stage: Int) = copy(
        visibility = when {
            stage <= 0 -> HandleVisibility.FULL
            stage == 1 -> HandleVisibility.DIMMED
            else -> HandleVisibility.EDGE_HINT
        },
    )
}
