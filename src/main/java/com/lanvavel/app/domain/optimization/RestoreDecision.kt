/*
 * Possible outcomes when deciding whether to restore original values.
 */
package com.lanvavel.app.domain.optimization

enum class RestoreDecision {
    RESTORE_ORIGINAL,
    ALREADY_RESTORED,
    PAUSE_EXTERNAL_CHANGE
}
