/*
 * Maps each engine operation to the capability a session advertises for it.
 */
package com.lanvavel.app.localengine.server

import com.lanvavel.app.localengine.protocol.EngineCapability
import com.lanvavel.app.localengine.protocol.EngineOperationId

/**
 * The when has no else, so every EngineOperationId needs a branch here. CallerAuthenticator drops
 * null results with mapNotNull, so a null would keep that operation out of session capabilities.
 */
internal fun operationCapability(operation: EngineOperationId): EngineCapability? =
    when (operation) {
        EngineOperationId.PING -> EngineCapability.PING
        EngineOperationId.GET_VERSION -> EngineCapability.VERSION
        EngineOperationId.GET_IDENTITY -> EngineCapability.IDENTITY
        EngineOperationId.GET_CAPABILITIES -> EngineCapability.CAPABILITIES
        EngineOperationId.READ_ANDROID_SDK -> EngineCapability.READ_ANDROID_SDK
        EngineOperationId.READ_DISPLAY_MODES -> EngineCapability.READ_DISPLAY_MODES
        EngineOperationId.SAFE_REVERSIBLE_TEST -> EngineCapability.SAFE_REVERSIBLE_TEST
    }
