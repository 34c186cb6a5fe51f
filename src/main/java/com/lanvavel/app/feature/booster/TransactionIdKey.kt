/*
 * Item-key function for transaction lists that uses each transaction's id as its key.
 */
package com.lanvavel.app.feature.booster

import com.lanvavel.app.domain.optimization.OptimizationTransaction

internal object TransactionIdKey : Function1<OptimizationTransaction, Any> {
    override fun invoke(`it`: OptimizationTransaction): Any {
        return it.transactionId
    }
}
