/*
 * Enumerates capabilities a local engine session can advertise to clients.
 */
package com.lanvavel.app.localengine.protocol

enum class EngineCapability {
    PING,
    VERSION,
    IDENTITY,
    CAPABILITIES,
    READ_ANDROID_SDK,
    READ_DISPLAY_MODES,
    SAFE_REVERSIBLE_TEST,
}
