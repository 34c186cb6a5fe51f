/*
 * Click handler that asks the view model to restore one transaction, passing only its id.
 */
package com.lanvavel.app.feature.booster

import com.lanvavel.app.domain.optimization.OptimizationTransaction

internal class RestoreTransactionAction(
    private val viewModel: BoosterViewModel,
    private val transaction: OptimizationTransaction,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.restore(transaction.transactionId)
    }
}
