/*
 * Records an established session: owner UID, protocol version, server nonce, validity window and
 * capabilities.
 */
package com.lanvavel.app.localengine.protocol

data class EngineSession(
    val sessionId: String,
    val createdAt: Long,
    val expiresAt: Long,
    val clientUid: Int,
    val protocolVersion: Int,
    val serverNonce: String,
    val capabilities: Set<EngineCapability>,
)
