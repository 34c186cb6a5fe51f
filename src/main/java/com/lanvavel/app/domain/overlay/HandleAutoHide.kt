/*
 * Auto-hide choices with delays in milliseconds; OFF has no delay.
 */
package com.lanvavel.app.domain.overlay

enum class HandleAutoHide(val delayMs: Long?) {
    OFF(null),
    THREE_SECONDS(3_000L),
    FIVE_SECONDS(5_000L),
    TEN_SECONDS(10_000L),
}
