/*
 * Exposes a Compose boolean state as a function that overwrites its value.
 */
package com.lanvavel.app

import androidx.compose.runtime.MutableState

internal class ThermalCoolCallback(
    private val cool: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        cool.value = value
    }
}
