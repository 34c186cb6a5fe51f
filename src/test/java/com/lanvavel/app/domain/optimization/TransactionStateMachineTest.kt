/*
 * Checks the transition table of TransactionStateMachine. It covers the main apply-then-restore
 * path, the failure and rollback branches, and refusal of skipped steps, moves to the same state,
 * and any move out of a terminal state.
 */
package com.lanvavel.app.domain.optimization

import com.lanvavel.app.domain.optimization.TransactionState.*
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class TransactionStateMachineTest {
    @Test
    fun applyAndRollbackPathsAreAllowed() {
        // Walks the happy path pairwise. requireTransition throws if any step is not allowed, so
        // one bad entry fails the whole test.
        listOf(DRAFT, VALIDATING, CAPTURING_ORIGINAL_STATE, AWAITING_CONFIRMATION, APPLYING, VERIFYING, APPLIED, ROLLING_BACK, RESTORED)
            .zipWithNext().forEach { (from, to) -> TransactionStateMachine.requireTransition(from, to) }
        // These are the side branches. PARTIALLY_RESTORED and EXPIRED can still move back to
        // ROLLING_BACK, so they are not terminal states.
        listOf(APPLYING to ROLLBACK_REQUIRED, VERIFYING to ROLLBACK_REQUIRED, ROLLBACK_REQUIRED to ROLLING_BACK,
            ROLLING_BACK to PARTIALLY_RESTORED, PARTIALLY_RESTORED to ROLLING_BACK, APPLIED to EXPIRED, EXPIRED to ROLLING_BACK,
            ROLLING_BACK to RESTORED_AFTER_FAILURE, DRAFT to CANCELLED, AWAITING_CONFIRMATION to CANCELLED)
            .forEach { (from, to) -> assertTrue("$from->$to", TransactionStateMachine.canTransition(from, to)) }
    }

    @Test
    fun skippedStepsSelfMovesAndTerminalStatesAreRefused() {
        // A transaction may not jump ahead, for example from CAPTURING_ORIGINAL_STATE straight to
        // APPLYING without confirmation. It may not restore without ROLLING_BACK, and APPLIED to
        // APPLIED is refused.
        listOf(DRAFT to APPLYING, CAPTURING_ORIGINAL_STATE to APPLYING, APPLYING to APPLIED, APPLIED to APPLIED,
            APPLIED to RESTORED, VERIFYING to FAILED, ROLLBACK_REQUIRED to RESTORED)
            .forEach { (from, to) -> assertFalse("$from->$to", TransactionStateMachine.canTransition(from, to)) }
        // None of these five states has any outgoing transition, including a move to itself.
        listOf(CANCELLED, FAILED, RESTORED, RESTORED_AFTER_FAILURE, PARTIALLY_APPLIED).forEach { terminal ->
            TransactionState.entries.forEach { assertFalse("$terminal->$it", TransactionStateMachine.canTransition(terminal, it)) }
        }
        // A refused transition makes requireTransition throw IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { TransactionStateMachine.requireTransition(RESTORED, APPLYING) }
    }
}
