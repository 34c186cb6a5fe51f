/*
 * Lists modes of running an optimization, from preview only to restore only.
 */
package com.lanvavel.app.domain.optimization

enum class OptimizationExecutionMode {
    PREVIEW_ONLY,
    APPLY_UNTIL_GAME_EXIT,
    APPLY_UNTIL_MANUAL_RESTORE,
    APPLY_FOR_DURATION,
    RESTORE_ONLY
}
