/*
 * Checks moves between transaction states against a fixed table of allowed successors.
 * canTransition answers whether a move is permitted, and requireTransition throws
 * IllegalArgumentException for any move outside the table.
 */
package com.lanvavel.app.domain.optimization

object TransactionStateMachine {
    /**
     * States that are not keys here, such as CANCELLED, FAILED, RESTORED and
     * RESTORED_AFTER_FAILURE, have no allowed successors, so they end a transaction. EXPIRED and
     * PARTIALLY_RESTORED can both re-enter ROLLING_BACK.
     */
    private val allowed: Map<TransactionState, Set<TransactionState>> = mapOf(
        TransactionState.DRAFT to setOf(TransactionState.VALIDATING, TransactionState.CANCELLED),
        TransactionState.VALIDATING to setOf(TransactionState.CAPTURING_ORIGINAL_STATE, TransactionState.FAILED),
        TransactionState.CAPTURING_ORIGINAL_STATE to setOf(TransactionState.AWAITING_CONFIRMATION, TransactionState.FAILED),
        TransactionState.AWAITING_CONFIRMATION to setOf(TransactionState.APPLYING, TransactionState.CANCELLED),
        TransactionState.APPLYING to setOf(TransactionState.VERIFYING, TransactionState.FAILED, TransactionState.ROLLBACK_REQUIRED),
        TransactionState.VERIFYING to setOf(TransactionState.APPLIED, TransactionState.ROLLBACK_REQUIRED),
        TransactionState.APPLIED to setOf(TransactionState.ROLLING_BACK, TransactionState.EXPIRED),
        TransactionState.ROLLBACK_REQUIRED to setOf(TransactionState.ROLLING_BACK),
        TransactionState.ROLLING_BACK to setOf(TransactionState.RESTORED, TransactionState.RESTORED_AFTER_FAILURE, TransactionState.PARTIALLY_RESTORED),
        TransactionState.EXPIRED to setOf(TransactionState.ROLLING_BACK),
        TransactionState.PARTIALLY_RESTORED to setOf(TransactionState.ROLLING_BACK),
    )

    /**
     * A state missing from the table yields an empty set, so FAILED -> ROLLING_BACK returns false.
     * A move to the same state also returns false, because no state lists itself.
     */
    fun canTransition(from: TransactionState, to: TransactionState): Boolean = to in allowed[from].orEmpty()

    fun requireTransition(from: TransactionState, to: TransactionState) {
        require(canTransition(from, to)) { "Invalid transaction transition: $from -> $to" }
    }
}
