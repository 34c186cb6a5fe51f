/*
 * Models foreground detection as one of six states. Only Active carries an observation, while
 * Unavailable and Error carry a text explaining why.
 */
package com.lanvavel.app.domain.game

sealed interface ForegroundDetectionState {
    data object Disabled : ForegroundDetectionState
    data object PermissionRequired : ForegroundDetectionState
    data object Checking : ForegroundDetectionState
    data class Active(val observation: ForegroundObservation) : ForegroundDetectionState
    data class Unavailable(val reason: String) : ForegroundDetectionState
    data class Error(val message: String) : ForegroundDetectionState
}
