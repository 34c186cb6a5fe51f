/*
 * Zero-argument click handler that asks the view model to keep the current value for one
 * transaction's id.
 */
package com.lanvavel.app.feature.booster

import com.lanvavel.app.domain.optimization.OptimizationTransaction

internal class KeepCurrentValueAction(
    private val viewModel: BoosterViewModel,
    private val transaction: OptimizationTransaction,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.keepCurrentValue(transaction.transactionId)
    }
}
