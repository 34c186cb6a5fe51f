/*
 * Lists the ten states a local engine connection can report.
 */
package com.lanvavel.app.localengine.client

enum class LocalEngineState {
    UNAVAILABLE,
    DISCOVERING,
    PAIRING_REQUIRED,
    PAIRING,
    STARTING,
    CONNECTING,
    READY,
    DEGRADED,
    DISCONNECTED,
    FAILED,
}
