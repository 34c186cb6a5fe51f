/*
 * Holds the client's protocol version, UID, signing-certificate hash and nonce for handshaking.
 */
package com.lanvavel.app.localengine.protocol

data class EngineHandshakeRequest(
    val protocolVersion: Int,
    val clientUid: Int,
    val signingCertificateSha256: String,
    val clientNonce: String,
)
