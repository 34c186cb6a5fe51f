/*
 * Authenticates a local engine handshake from a client UID and issues a session for it. The checks
 * run in a fixed order: protocol version, package identity and UID ownership, signing digest, then
 * client nonce length. Each check fails with its own code. Only when all pass is an EngineSession
 * built, with a random ID, an expiry of the clock time plus the session TTL, a new server nonce,
 * and capabilities taken from the operation allowlist through operationCapability.
 */
package com.lanvavel.app.localengine.server

import com.lanvavel.app.localengine.protocol.EngineHandshakeRequest
import com.lanvavel.app.localengine.protocol.EngineSession
import com.lanvavel.app.localengine.protocol.LOCAL_ENGINE_PROTOCOL_VERSION
import com.lanvavel.app.localengine.protocol.LOCAL_ENGINE_SESSION_TTL_MS
import com.lanvavel.app.localengine.protocol.LocalEngineOperationAllowlist
import java.security.SecureRandom
import java.util.UUID

class CallerAuthenticator(
    private val expectedPackage: String,
    private val packageOwnership: (Int, String) -> Boolean,
    private val signingDigestResolver: (Int, String) -> String?,
    private val signingPolicy: SigningIdentityPolicy,
    private val clock: () -> Long = System::currentTimeMillis,
) {
    /**
     * Each require throws IllegalArgumentException with the code as its message, and runCatching
     * turns that into a failed Result, so the first failing check decides the code the caller
     * sees.
     */
    fun authenticate(request: EngineHandshakeRequest, claimedPackage: String): Result<EngineSession> = runCatching {
        require(request.protocolVersion == LOCAL_ENGINE_PROTOCOL_VERSION) { "PROTOCOL_INCOMPATIBLE" }
        // Because && short-circuits, packageOwnership is only consulted when the claimed package
        // equals the expected one.
        require(claimedPackage == expectedPackage && packageOwnership(request.clientUid, claimedPackage)) { "CALLER_UID_REJECTED" }
        // The digest compared against the claim comes from the resolver for this UID and package,
        // not from the request, so a claimed digest passes only if it equals that resolved digest
        // and the digest is trusted.
        require(signingPolicy.matchesTrustedClaim(signingDigestResolver(request.clientUid, claimedPackage), request.signingCertificateSha256)) {
            "SIGNING_IDENTITY_REJECTED"
        }
        // Length is counted in characters: 31 fails, while 32 and 256 both pass.
        require(request.clientNonce.length in 32..256) { "INVALID_CLIENT_NONCE" }
        val now = clock()
        EngineSession(
            sessionId = UUID.randomUUID().toString(),
            createdAt = now,
            expiresAt = now + LOCAL_ENGINE_SESSION_TTL_MS,
            clientUid = request.clientUid,
            protocolVersion = request.protocolVersion,
            serverNonce = secureNonce(),
            capabilities = LocalEngineOperationAllowlist.enabled.mapNotNull { operationCapability(it) }.toSet(),
        )
    }

    /**
     * The 32 random bytes each become two lowercase hex digits, giving a 64-character string.
     */
    private fun secureNonce(): String {
        val bytes = ByteArray(32)
        SecureRandom().nextBytes(bytes)
        return bytes.joinToString("") { "%02x".format(it) }
    }
}
