/*
 * Converts optimization transactions, operation records and restore points between database
 * entities and domain models. Transactions go both ways, operation records only to entities and
 * restore points only to domain models. Enums are stored as constant names and come back through
 * valueOf, which throws on an unknown name and fails the whole conversion.
 */
package com.lanvavel.app.data.repository

import com.lanvavel.app.data.database.OptimizationOperationRecordEntity
import com.lanvavel.app.data.database.OptimizationTransactionEntity
import com.lanvavel.app.data.database.RestorePointEntity
import com.lanvavel.app.domain.optimization.OptimizationExecutionMode
import com.lanvavel.app.domain.optimization.OptimizationOperationRecord
import com.lanvavel.app.domain.optimization.OptimizationTransaction
import com.lanvavel.app.domain.optimization.RestorePoint
import com.lanvavel.app.domain.optimization.RestorePointState
import com.lanvavel.app.domain.optimization.TransactionInitiator
import com.lanvavel.app.domain.optimization.TransactionState

/**
 * Positional arguments must keep the constructor's order, and swapping two fields of the same type
 * would still compile without error.
 */
internal fun OptimizationTransactionEntity.toDomain() = OptimizationTransaction(transactionId, profileId, packageName, sessionId, OptimizationExecutionMode.valueOf(executionMode), TransactionState.valueOf(state), createdAt, startedAt, completedAt, restoredAt, expirationAt, operationCount, successfulOperationCount, failedOperationCount, restoredOperationCount, TransactionInitiator.valueOf(initiatedBy), failureReason)
internal fun OptimizationTransaction.toEntity() = OptimizationTransactionEntity(transactionId, profileId, packageName, sessionId, executionMode.name, state.name, createdAt, startedAt, completedAt, restoredAt, expirationAt, operationCount, successfulOperationCount, failedOperationCount, restoredOperationCount, initiatedBy.name, failureReason)
/**
 * Each value field is stored through its encoded form, and a null stays null instead of being
 * encoded. For example, a record whose restoredValue is null writes null for that column.
 */
internal fun OptimizationOperationRecord.toEntity() = OptimizationOperationRecordEntity(recordId, transactionId, operationId, orderIndex, state.name, originalValue?.encoded, requestedValue?.encoded, appliedValue?.encoded, verifiedValue?.encoded, restoredValue?.encoded, startedAt, completedAt, restoredAt, durationMs, errorCode, errorMessage, retryCount, schemaVersion)
/**
 * state must hold a RestorePointState name, or valueOf throws and no RestorePoint is built.
 */
internal fun RestorePointEntity.toDomain() = RestorePoint(restorePointId, transactionId, packageName, profileId, createdAt, expiresAt, RestorePointState.valueOf(state), operationCount, deviceFingerprintSnapshot, androidVersionSnapshot, appVersionSnapshot, bootCountSnapshot, isAutomatic)
