/*
 * Names the areas an optimization can be classed under.
 */
package com.lanvavel.app.domain.optimization

enum class OptimizationCategory {
    DISPLAY,
    ANIMATION,
    AUDIO,
    NOTIFICATIONS,
    BATTERY,
    NETWORK,
    PROCESS,
    GRAPHICS,
    GAME_MODE,
    SYSTEM_UI,
    SESSION,
    OTHER
}
