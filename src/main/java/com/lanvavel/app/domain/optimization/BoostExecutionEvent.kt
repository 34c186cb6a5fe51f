/*
 * A raw progress event from a boost transaction, which BoostExecutionEventMapper turns into a
 * console row.
 */
package com.lanvavel.app.domain.optimization

data class BoostExecutionEvent(
    val transactionId: String?,
    val operationId: String?,
    val stage: String,
    val status: BoostConsoleStatus,
    val verified: Boolean = false,
    val provider: String? = null,
    val timestamp: Long = System.currentTimeMillis(),
)
