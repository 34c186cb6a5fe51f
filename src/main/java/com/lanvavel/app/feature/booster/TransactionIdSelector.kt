/*
 * Singleton function object returning a transaction's transactionId, usable wherever an
 * (OptimizationTransaction) -> Any? function is expected.
 */
package com.lanvavel.app.feature.booster

import com.lanvavel.app.domain.optimization.OptimizationTransaction

internal object TransactionIdSelector : (OptimizationTransaction) -> Any? {

    override fun invoke(it: OptimizationTransaction) = it.transactionId
}
