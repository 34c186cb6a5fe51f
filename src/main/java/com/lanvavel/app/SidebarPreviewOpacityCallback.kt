/*
 * Exposes a Compose float state as a function, so each call overwrites the stored opacity.
 */
package com.lanvavel.app

import androidx.compose.runtime.MutableFloatState

internal class SidebarPreviewOpacityCallback(
    private val opacity: MutableFloatState,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        opacity.floatValue = value
    }
}
