/*
 * Position as screen fractions with 0.5 at center; clamped keeps it inside bounds, and
 * snapToCenter pulls near-center axes to 0.5.
 */
package com.lanvavel.app.domain.overlay

data class NormalizedPosition(val x: Float = 0.5f, val y: Float = 0.5f) {
    fun clamped(bounds: SafeNormalizedBounds = SafeNormalizedBounds()) = copy(
        x = x.coerceIn(bounds.minX, bounds.maxX),
        y = y.coerceIn(bounds.minY, bounds.maxY),
    )

    fun centered() = copy(x = 0.5f, y = 0.5f)

    /**
     * Each axis snaps on its own: x=0.51 is 0.01 off, within 0.018, so it becomes 0.5, while y=0.3
     * stays; the flag is true if either axis snapped.
     */
    fun snapToCenter(threshold: Float = 0.018f): Pair<NormalizedPosition, Boolean> {
        val snapX = kotlin.math.abs(x - 0.5f) <= threshold
        val snapY = kotlin.math.abs(y - 0.5f) <= threshold
        return copy(x = if (snapX) 0.5f else x, y = if (snapY) 0.5f else y) to (snapX || snapY)
    }
}
