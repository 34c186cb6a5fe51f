/*
 * Wraps the view model's clearMessage call as a plain no-argument callback.
 */
package com.lanvavel.app.feature.booster

internal class SafeBoosterClearMessageAction(
    private val viewModel: BoosterViewModel
) : () -> Unit {
    override fun invoke() {
            viewModel.clearMessage()
        }
}
