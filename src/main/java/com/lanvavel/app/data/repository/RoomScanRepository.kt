/*
 * Persists device scans through LanvavelDao on the injected io dispatcher and keeps an in-memory
 * list of the latest saved snapshots. save writes one snapshot row, then one capability row per
 * capability linked by the returned row id, and then updates recentSnapshots. The list starts
 * empty and is filled only by save calls on this instance; nothing here loads stored snapshots
 * back into it.
 */
package com.lanvavel.app.data.repository

import com.lanvavel.app.data.database.CapabilityRecordEntity
import com.lanvavel.app.data.database.LanvavelDao
import com.lanvavel.app.data.database.DeviceSnapshotEntity
import com.lanvavel.app.domain.model.DeviceSnapshot
import com.lanvavel.app.domain.repository.ScanRepository
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@Singleton
class RoomScanRepository @Inject constructor(
    private val dao: LanvavelDao,
    @Named("io") private val dispatcher: CoroutineDispatcher,
) : ScanRepository {
    /** Mutable observable. */
    private val mutableSnapshots = MutableStateFlow<List<DeviceSnapshot>>(emptyList())
    /**
     * Read-only view of mutableSnapshots, holding newest first.
     */
    override val recentSnapshots: StateFlow<List<DeviceSnapshot>> = mutableSnapshots.asStateFlow()

    override suspend fun save(snapshot: DeviceSnapshot): Long = withContext(dispatcher) {
        // Flattens the nested snapshot into one row using each field's displayValue or value. The
        // capability summary joins "id:status" pairs with the default ", " separator.
        val id = dao.insertSnapshot(
            DeviceSnapshotEntity(
                timestamp = snapshot.timestamp,
                manufacturer = snapshot.device.manufacturer.displayValue,
                model = snapshot.device.model.displayValue,
                androidVersion = snapshot.device.androidVersion.displayValue,
                apiLevel = snapshot.device.apiLevel.value,
                buildFingerprint = snapshot.device.buildFingerprint.displayValue,
                totalRamBytes = snapshot.memory.totalBytes.value,
                totalStorageBytes = snapshot.storage.totalBytes.value,
                batteryPercent = snapshot.battery.percent.value,
                displayResolution = snapshot.display.resolution.displayValue,
                openGlVersion = snapshot.graphics.openGlEsVersion.displayValue,
                vulkanVersion = snapshot.graphics.vulkanVersion.displayValue,
                capabilitySummary = snapshot.capabilities.joinToString { "${it.id}:${it.status}" },
            )
        )
        // Runs after the snapshot insert because every capability row needs its id as snapshotId.
        // An empty capability list passes an empty list here.
        dao.insertCapabilities(snapshot.capabilities.map {
            CapabilityRecordEntity(
                snapshotId = id,
                capabilityId = it.id,
                status = it.status.name,
                reason = it.reason,
                access = it.access,
                timestamp = snapshot.timestamp,
            )
        })
        // Prepends the new snapshot to at most nine earlier ones, capping the list at ten. After
        // twelve saves it holds saves twelve down to three.
        mutableSnapshots.update { listOf(snapshot) + it.take(9) }
        // The value of the withContext block, so callers receive the database row id.
        id
    }
}
