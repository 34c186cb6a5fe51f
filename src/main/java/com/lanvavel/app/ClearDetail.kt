/*
 * Resets the shared detail state to null whenever it is invoked.
 */
package com.lanvavel.app

import androidx.compose.runtime.MutableState

/** Clears the [detail] slot. */
internal class ClearDetail(private val detail: MutableState<String?>) : () -> Unit {
    override fun invoke() {
        detail.value = null
    }
}
