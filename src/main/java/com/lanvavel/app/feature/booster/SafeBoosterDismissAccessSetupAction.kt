/*
 * Callback that hides the access setup by setting the shared showAccessSetup flag to false.
 */
package com.lanvavel.app.feature.booster

import androidx.compose.runtime.MutableState

internal class SafeBoosterDismissAccessSetupAction(
    private val showAccessSetup: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() { showAccessSetup.value = false }
}
