/*
 * Holds the fixed set of enabled operation IDs.
 */
package com.lanvavel.app.localengine.protocol

object LocalEngineOperationAllowlist {
    /**
     * Contains six of the seven operations, leaving out SAFE_REVERSIBLE_TEST, the only one with
     * write = true.
     */
    val enabled: Set<EngineOperationId> = setOf(
        EngineOperationId.PING,
        EngineOperationId.GET_VERSION,
        EngineOperationId.GET_IDENTITY,
        EngineOperationId.GET_CAPABILITIES,
        EngineOperationId.READ_ANDROID_SDK,
        EngineOperationId.READ_DISPLAY_MODES,
    )
}
