/*
 * Describes one engine call inside a session, with nullable arguments that default to null.
 */
package com.lanvavel.app.localengine.protocol

data class EngineRequest(
    val sessionId: String,
    val requestId: String,
    val sequence: Long,
    val createdAt: Long,
    val operationId: EngineOperationId,
    val packageName: String? = null,
    val intValue: Int? = null,
    val floatValue: Float? = null,
)
