/*
 * Checks each engine request against its session before it is run: the session ID and caller UID,
 * expiry, size, allowlist, a creation-time window, a unique request ID and a strictly rising
 * sequence. It then checks the optional package and rejects numeric arguments. Request IDs and
 * last sequences are kept across calls in concurrent maps keyed by session. Checks run in order
 * and stop at the first failure.
 */
package com.lanvavel.app.localengine.server

import com.lanvavel.app.domain.game.PackageNameValidator
import com.lanvavel.app.localengine.protocol.EngineRequest
import com.lanvavel.app.localengine.protocol.EngineSession
import com.lanvavel.app.localengine.protocol.LOCAL_ENGINE_MAX_REQUEST_BYTES
import com.lanvavel.app.localengine.protocol.LocalEngineOperationAllowlist
import java.util.concurrent.ConcurrentHashMap

class RequestValidator(
    private val clock: () -> Long = System::currentTimeMillis,
    private val activePackage: () -> String? = { null },
) {
    // Holds the last accepted sequence for each session ID.
    private val lastSequence = ConcurrentHashMap<String, Long>()
    // Keys have the form "sessionId:requestId", so the same request ID may be reused in another
    // session.
    private val requestIds = ConcurrentHashMap.newKeySet<String>()

    fun validate(session: EngineSession?, callerUid: Int, request: EngineRequest, estimatedBytes: Int): Result<Unit> = runCatching {
        require(session != null && request.sessionId == session.sessionId) { "SESSION_INVALID" }
        require(callerUid == session.clientUid) { "CALLER_UID_REJECTED" }
        // Expiry is inclusive, so a request at exactly expiresAt is accepted.
        require(clock() <= session.expiresAt) { "SESSION_EXPIRED" }
        require(estimatedBytes in 1..LOCAL_ENGINE_MAX_REQUEST_BYTES) { "REQUEST_SIZE_REJECTED" }
        require(request.operationId in LocalEngineOperationAllowlist.enabled) { "OPERATION_NOT_ALLOWLISTED" }
        // With the clock at 100_000, createdAt from 70_000 through 105_000 passes; 30 seconds back
        // and 5 seconds ahead.
        require(request.createdAt in (clock() - 30_000)..(clock() + 5_000)) { "REQUEST_TIME_REJECTED" }
        // The ID is recorded before the later checks run, so a request that then fails still uses
        // up its ID, and a retry with that ID is rejected as a duplicate.
        require(requestIds.add("${session.sessionId}:${request.requestId}")) { "DUPLICATE_REQUEST" }
        // A session's first request is compared against -1 and may use sequence 0. Only an accepted
        // sequence is stored, so a rejected replay leaves the last one in place.
        require(request.sequence > (lastSequence[session.sessionId] ?: -1L)) { "SEQUENCE_REPLAYED" }
        lastSequence[session.sessionId] = request.sequence
        // A null packageName skips both package checks.
        request.packageName?.let { pkg ->
            require(PackageNameValidator.isValid(pkg)) { "PACKAGE_INVALID" }
            // With the default activePackage, which returns null, any request that names a package
            // is rejected.
            require(activePackage() == pkg) { "PACKAGE_NOT_ACTIVE" }
        }
        require(request.intValue == null && request.floatValue == null) { "UNEXPECTED_ARGUMENT" }
    }
}
