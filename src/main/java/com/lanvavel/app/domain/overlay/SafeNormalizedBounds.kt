/*
 * Default limits for NormalizedPosition.clamped, leaving a 3% margin at each edge.
 */
package com.lanvavel.app.domain.overlay

data class SafeNormalizedBounds(
    val minX: Float = 0.03f,
    val maxX: Float = 0.97f,
    val minY: Float = 0.03f,
    val maxY: Float = 0.97f,
)
