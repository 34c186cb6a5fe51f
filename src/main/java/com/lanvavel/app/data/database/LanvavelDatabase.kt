/*
 * Declares the Room database with every entity table, schema version 8 and exported schema files,
 * plus abstract DAO getters that Room implements, each grouping the queries for one area.
 */
package com.lanvavel.app.data.database

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * Any change to this entity list or to an entity's columns needs a higher version and a matching
 * migration, or Room fails to open an existing database.
 */
@Database(
    entities = [
        DeviceSnapshotEntity::class, ActivityLogEntity::class, CapabilityRecordEntity::class,
        ScanHistoryEntity::class, SettingsBackupEntity::class,
        GameEntity::class, GameDecisionEntity::class, GameProfileEntity::class, GameSessionEntity::class,
        ActiveGameSessionEntity::class,
        OptimizationTransactionEntity::class, OptimizationOperationRecordEntity::class, RestorePointEntity::class,
        RestorePointValueEntity::class, OptimizationFailureEntity::class,
        MonitoringSampleEntity::class, SessionSummaryEntity::class, GameIconCacheMetadataEntity::class,
        BoosterConfigurationEntity::class, RendererCompatibilityEntity::class,
        GameOverlayProfileEntity::class, CrosshairPresetEntity::class,
        ProviderHealthEntity::class, ProviderCapabilityCacheEntity::class
    ],
    version = 8, exportSchema = true
)
abstract class LanvavelDatabase : RoomDatabase() {
    abstract fun dao(): LanvavelDao
    abstract fun gameDao(): GameDao
    abstract fun overlayDao(): OverlayDao
    abstract fun accessDao(): AccessDao
    abstract fun monitoringDao(): MonitoringDao
    abstract fun optimizationDao(): OptimizationDao
}
