/*
 * Exposes a Compose float state as a function, so each call replaces the stored threshold.
 */
package com.lanvavel.app

import androidx.compose.runtime.MutableFloatState

internal class ThermalThresholdCallback(
    private val threshold: MutableFloatState,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        threshold.floatValue = value
    }
}
