/*
 * Keeps the current game intervention request in a StateFlow for observers. Each setter copies the
 * latest value inside update, so changing the scale keeps the ANGLE flag and vice versa.
 */
package com.lanvavel.app.data.optimization

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@Singleton
class GameInterventionSettings @Inject constructor() {
    private val mutable = MutableStateFlow(GameInterventionRequest())
    val request: StateFlow<GameInterventionRequest> = mutable.asStateFlow()
    fun setScale(value: Float) = mutable.update { it.copy(renderScale = value) }
    fun setAngle(value: Boolean) = mutable.update { it.copy(useAngle = value) }
}
