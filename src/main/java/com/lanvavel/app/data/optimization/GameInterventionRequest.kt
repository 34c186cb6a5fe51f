/*
 * Holds render scale and ANGLE flag and encodes them as key=value text.
 */
package com.lanvavel.app.data.optimization

data class GameInterventionRequest(
    val renderScale: Float = 1f,
    val useAngle: Boolean = false,
) {
    fun encoded(): String =
        "mode=2,downscaleFactor=$renderScale,fps=0,useAngle=$useAngle"
}
