/*
 * Fixed set of five capability constants; adding one changes every exhaustive when over them.
 */
package com.lanvavel.app.domain.booster

enum class PlannedCapability {
    GAMING_DND,
    GAME_MODE,
    FPS_TARGET,
    RENDER_SCALE,
    GRAPHICS_DRIVER
}
