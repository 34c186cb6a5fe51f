/*
 * Room DAO that stores monitoring samples per session and session summaries, reads them in time
 * order, and trims both tables by a cutoff.
 */
package com.lanvavel.app.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface MonitoringDao {
    /**
     * With REPLACE, a sample whose primary key already exists overwrites the old row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSample(sample: MonitoringSampleEntity)

    @Query("SELECT * FROM monitoring_samples WHERE sessionId = :sessionId ORDER BY capturedAt ASC")
    suspend fun samples(sessionId: String): List<MonitoringSampleEntity>

    /**
     * Emits the newest sample for the session, or null if it has none, and emits again when the
     * table changes.
     */
    @Query("SELECT * FROM monitoring_samples WHERE sessionId = :sessionId ORDER BY capturedAt DESC LIMIT 1")
    fun observeLatest(sessionId: String): Flow<MonitoringSampleEntity?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertSummary(summary: SessionSummaryEntity)

    @Query("SELECT * FROM session_summaries ORDER BY endedAt DESC LIMIT :limit")
    fun observeSummaries(limit: Int = 100): Flow<List<SessionSummaryEntity>>

    /**
     * Returns how many rows were deleted; cutoff must use the same time units as capturedAt.
     */
    @Query("DELETE FROM monitoring_samples WHERE capturedAt < :cutoff")
    suspend fun trimSamples(cutoff: Long): Int

    /**
     * As with trimSamples, cutoff must use endedAt's time units, and the count of deleted rows is
     * returned.
     */
    @Query("DELETE FROM session_summaries WHERE endedAt < :cutoff")
    suspend fun trimSummaries(cutoff: Long): Int
}
