/*
 * A rendered console row holding its text, status, timestamp and source stage.
 */
package com.lanvavel.app.domain.optimization

data class BoostConsoleLine(
    val text: String,
    val status: BoostConsoleStatus,
    val timestamp: Long,
    val stage: String,
)
