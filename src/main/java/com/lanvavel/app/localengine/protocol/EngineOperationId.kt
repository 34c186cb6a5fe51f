/*
 * Tags each engine operation as writing or read-only, with a timeout in milliseconds.
 */
package com.lanvavel.app.localengine.protocol

enum class EngineOperationId(
    val write: Boolean,
    val timeoutMs: Long,
) {
    PING(false, 1_000),
    GET_VERSION(false, 1_000),
    GET_IDENTITY(false, 1_000),
    GET_CAPABILITIES(false, 1_000),
    READ_ANDROID_SDK(false, 2_000),
    READ_DISPLAY_MODES(false, 2_000),
    /**
     * The only writing operation, and the one with the longest timeout.
     */
    SAFE_REVERSIBLE_TEST(true, 8_000),
}
