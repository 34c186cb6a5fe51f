/*
 * The possible outcomes of a single booster operation, each tagged with the operationId it
 * concerns. Only Success carries a StoredOperationValue. Unsupported adds a reason, Failed adds an
 * error code and message, and the other cases carry just the id.
 */
package com.lanvavel.app.domain.optimization

sealed interface BoosterOperationResult {
    val operationId: String
    data class Success(override val operationId: String, val verifiedValue: StoredOperationValue) : BoosterOperationResult
    data class AlreadyApplied(override val operationId: String) : BoosterOperationResult
    data class Unsupported(override val operationId: String, val reason: String) : BoosterOperationResult
    data class PermissionRequired(override val operationId: String) : BoosterOperationResult
    data class VerificationFailed(override val operationId: String) : BoosterOperationResult
    data class TimedOut(override val operationId: String) : BoosterOperationResult
    data class Failed(override val operationId: String, val errorCode: String, val message: String) : BoosterOperationResult
}
