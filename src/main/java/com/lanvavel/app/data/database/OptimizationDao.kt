/*
 * Room access to optimization transactions, their per-operation records, restore points with saved
 * values, renderer compatibility rows, booster configuration rows and failure entries. A
 * transaction counts as active unless its state is one of four terminal strings, and that list is
 * repeated verbatim in several queries. Flow methods re-emit whenever their tables change, while
 * suspend methods return a single snapshot.
 */
package com.lanvavel.app.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface OptimizationDao {
    /**
     * Emits every transaction, newest createdAt first, including ones in terminal states.
     */
    @Query("SELECT * FROM optimization_transactions ORDER BY createdAt DESC")
    fun observeTransactions(): Flow<List<OptimizationTransactionEntity>>

    /**
     * Uses the same terminal state list as deleteCompletedBefore, activeTransactionsNow and
     * activeCount, so all four must be kept in step.
     */
    @Query("SELECT * FROM optimization_transactions WHERE state NOT IN ('CANCELLED', 'FAILED', 'RESTORED', 'RESTORED_AFTER_FAILURE') ORDER BY createdAt DESC")
    fun observeActiveTransactions(): Flow<List<OptimizationTransactionEntity>>

    /**
     * The default conflict strategy aborts, so inserting an existing primary key throws instead of
     * overwriting.
     */
    @Insert
    suspend fun insertTransaction(entity: OptimizationTransactionEntity)

    @Update
    suspend fun updateTransaction(entity: OptimizationTransactionEntity)

    /**
     * Removes only terminal transactions created before cutoff and returns how many were deleted.
     * Active rows survive regardless of age: with cutoff 200, a RESTORED row created at 100 is
     * deleted, while a row at 100 in any other state stays.
     */
    @Query("DELETE FROM optimization_transactions WHERE state IN ('CANCELLED', 'FAILED', 'RESTORED', 'RESTORED_AFTER_FAILURE') AND createdAt < :cutoff")
    suspend fun deleteCompletedBefore(cutoff: Long): Int

    @Query("SELECT * FROM optimization_transactions WHERE state NOT IN ('CANCELLED', 'FAILED', 'RESTORED', 'RESTORED_AFTER_FAILURE') ORDER BY createdAt DESC")
    suspend fun activeTransactionsNow(): List<OptimizationTransactionEntity>

    @Query("SELECT COUNT(*) FROM optimization_transactions WHERE state NOT IN ('CANCELLED', 'FAILED', 'RESTORED', 'RESTORED_AFTER_FAILURE')")
    suspend fun activeCount(): Int

    /**
     * Overwrites only state, failureReason and completedAt for the given id. Passing null clears
     * the stored failure or completion time, and an unknown id changes nothing.
     */
    @Query("UPDATE optimization_transactions SET state = :state, failureReason = :failure, completedAt = :completedAt WHERE transactionId = :id")
    suspend fun updateTransactionState(id: String, state: String, failure: String?, completedAt: Long?)

    @Insert
    suspend fun insertRecords(records: List<OptimizationOperationRecordEntity>)

    @Update
    suspend fun updateRecord(record: OptimizationOperationRecordEntity)

    /**
     * Records come back ordered by orderIndex, not by insertion.
     */
    @Query("SELECT * FROM optimization_operation_records WHERE transactionId = :transactionId ORDER BY orderIndex")
    suspend fun records(transactionId: String): List<OptimizationOperationRecordEntity>

    @Insert
    suspend fun insertRestorePoint(entity: RestorePointEntity)

    @Update
    suspend fun updateRestorePoint(entity: RestorePointEntity)

    @Insert
    suspend fun insertRestoreValues(values: List<RestorePointValueEntity>)

    @Query("SELECT * FROM restore_points ORDER BY createdAt DESC")
    fun observeRestorePoints(): Flow<List<RestorePointEntity>>

    /**
     * LIMIT 1 yields at most one restore point for the transaction, or null when there is none.
     */
    @Query("SELECT * FROM restore_points WHERE transactionId = :transactionId LIMIT 1")
    suspend fun restorePoint(transactionId: String): RestorePointEntity?

    @Query("SELECT * FROM restore_point_values WHERE restorePointId = :restorePointId")
    suspend fun restoreValues(restorePointId: String): List<RestorePointValueEntity>

    @Query("SELECT * FROM renderer_compatibility WHERE packageName = :packageName AND deviceFingerprint = :fingerprint")
    fun observeRendererCompatibility(packageName: String, fingerprint: String): Flow<List<RendererCompatibilityEntity>>

    /**
     * REPLACE deletes any row that clashes on a key constraint and then inserts this one, so the
     * call serves as both insert and update.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertRendererCompatibility(entity: RendererCompatibilityEntity)

    @Query("SELECT * FROM booster_configurations WHERE packageName = :packageName AND deviceFingerprint = :fingerprint")
    fun observeBoosterConfigurations(packageName: String, fingerprint: String): Flow<List<BoosterConfigurationEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertBoosterConfiguration(entity: BoosterConfigurationEntity)

    @Query("SELECT * FROM optimization_transactions WHERE transactionId = :id LIMIT 1")
    suspend fun transaction(id: String): OptimizationTransactionEntity?

    @Insert
    suspend fun insertFailure(entity: OptimizationFailureEntity)
}
