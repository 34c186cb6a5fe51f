package com.lanvavel.app.localengine.client

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@Singleton
class LocalEngineClient @Inject constructor() {
    /**
     * Starts in PAIRING_REQUIRED; disconnect() and binderDied() both set DISCONNECTED, and nothing
     * else here changes the state.
     */
    private val mutableState = MutableStateFlow(LocalEngineState.PAIRING_REQUIRED)
    val state: StateFlow<LocalEngineState> = mutableState.asStateFlow()
    val protocolVersion: Int = 1

    fun disconnect() {
        mutableState.value = LocalEngineState.DISCONNECTED
    }

    /** Клиент получил уведомление о смерти сервиса. */
    fun binderDied() {
        mutableState.value = LocalEngineState.DISCONNECTED
    }
}
