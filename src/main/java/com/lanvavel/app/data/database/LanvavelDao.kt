/*
 * Room data access for device snapshots, capability records, activity logs and scan history;
 * inserts suspend, and observe queries return Flows that Room re-emits whenever the queried table
 * changes.
 */
package com.lanvavel.app.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao interface LanvavelDao {
    /**
     * Returns the generated row id, which capability records carry as snapshotId.
     */
    @Insert suspend fun insertSnapshot(entity: DeviceSnapshotEntity): Long
    @Query("SELECT * FROM device_snapshots ORDER BY timestamp DESC LIMIT :limit")
    fun observeSnapshots(limit: Int = 10): Flow<List<DeviceSnapshotEntity>>
    @Insert suspend fun insertCapabilities(entities: List<CapabilityRecordEntity>)
    /**
     * Newest first; trimLogs drops older rows so this history stays bounded.
     */
    @Query("SELECT * FROM activity_logs ORDER BY timestamp DESC LIMIT :limit")
    fun observeLogs(limit: Int = 50): Flow<List<ActivityLogEntity>>

    @Insert suspend fun insertLog(entity: ActivityLogEntity): Long

    @Insert suspend fun insertScan(entity: ScanHistoryEntity): Long

    // Keeps only the newest :keep log rows
    @Query("DELETE FROM activity_logs WHERE id NOT IN (SELECT id FROM activity_logs ORDER BY timestamp DESC LIMIT :keep)")
    suspend fun trimLogs(keep: Int)
}
