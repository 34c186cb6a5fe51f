/*
 * The three orientations for which CrosshairProfile can store separate crosshair positions.
 */
package com.lanvavel.app.domain.overlay

enum class DisplayOrientation { PORTRAIT, LANDSCAPE, REVERSE_LANDSCAPE }
