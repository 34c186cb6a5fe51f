/*
 * Enumerates three adaptive choices: no change, or lowering FPS or render scale by one step.
 */
package com.lanvavel.app.domain.booster

enum class AdaptiveAction { NONE,LOWER_FPS_ONE_STEP,LOWER_RENDER_SCALE_ONE_STEP }
