/*
 * Shared protocol limits: the version number, the request size cap in bytes, and the session
 * lifetime.
 */
package com.lanvavel.app.localengine.protocol

const val LOCAL_ENGINE_PROTOCOL_VERSION = 1
const val LOCAL_ENGINE_MAX_REQUEST_BYTES = 4096

/** Session expires after 15 minutes. */
const val LOCAL_ENGINE_SESSION_TTL_MS = 15 * 60_000L
