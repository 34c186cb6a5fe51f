/*
 * The crosshair shapes; CrosshairDefaults.designs exposes them in this order.
 */
package com.lanvavel.app.domain.overlay

enum class CrosshairDesign { CLASSIC_PLUS, PRECISION_DOT, OPEN_CROSS, CIRCLE_DOT, TACTICAL_CORNERS }
