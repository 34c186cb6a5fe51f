package com.lanvavel.app.data.database

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * Any change to these entities needs a version bump and a migration, or opening an existing
 * database fails. exportSchema writes each version's schema to a file.
 */
@Database(
    entities = [
        DeviceSnapshotEntity::class, CapabilityRecordEntity::class,
        ScanHistoryEntity::class, ActivityLogEntity::class, OptimizationProfileEntity::class,
        BoosterProfileEntity::class,
        PerformanceSessionEntity::class, DeviceThermalSampleEntity::class, BoosterRecommendationEntity::class, BoosterConfigurationEntity::class,
        GameDeviceEntity::class,
        InstalledGameEntity::class,
        GamePermissionRequirementEntity::class,
        GamePermissionGrantEntity::class,
        OverlayCapabilityEntity::class,
        AccessCapabilityEntity::class,
        ScanCapabilityEntity::class,
        ControlCapabilityEntity::class
    ],
    version = 5, exportSchema = true
)
/**
 * Room generates the implementation and each DAO accessor.
 */
abstract class LanvavelDatabase : RoomDatabase() {
    abstract fun dao(): LanvavelDao
    abstract fun gameDao(): GameDao
    abstract fun overlayDao(): OverlayDao
    abstract fun accessDao(): AccessDao
    abstract fun monitoringDao(): MonitoringDao
    abstract fun optimizationDao(): OptimizationDao
}
