package com.lanvavel.app.feature.booster

import com.lanvavel.app.domain.optimization.OptimizationTransaction

/**
 * The other choice for a PARTIALLY_RESTORED transaction. A new instance is built on each
 * recomposition of the details.
 */
internal class RestoreOriginalAction(
    private val viewModel: BoosterViewModel,
    private val transaction: OptimizationTransaction,
) : Function0<Unit> {
    override fun invoke() {
        // Restores the captured original even though the value was changed externally.
        viewModel.restore(transaction.transactionId, true)
    }
}
