/*
 * Publishes the local engine connection state as a read-only StateFlow and exposes the protocol
 * version; disconnect and binderDied both set DISCONNECTED.
 */
package com.lanvavel.app.localengine.client

import com.lanvavel.app.localengine.protocol.LOCAL_ENGINE_PROTOCOL_VERSION
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@Singleton
class LocalEngineClient @Inject constructor() {
    /**
     * Collectors see PAIRING_REQUIRED until disconnect or binderDied runs.
     */
    private val mutableState = MutableStateFlow(LocalEngineState.PAIRING_REQUIRED)
    val state: StateFlow<LocalEngineState> = mutableState.asStateFlow()
    val protocolVersion: Int = LOCAL_ENGINE_PROTOCOL_VERSION

    fun disconnect() {
        mutableState.value = LocalEngineState.DISCONNECTED
    }

    /** The client was told that the engine service died. */
    fun binderDied() {
        mutableState.value = LocalEngineState.DISCONNECTED
    }
}
