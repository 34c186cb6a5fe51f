package com.lanvavel.app

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Creates the detail slot, initially empty. */
internal object DetailState : () -> MutableState<String?> {
    override fun invoke(): MutableState<String?> = mutableStateOf(null)
}
