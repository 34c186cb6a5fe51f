/*
 * Defines the Room schema upgrades that take the app database from version 1 to version 8, with
 * one Migration object per step. When Room opens a file older than the database's declared
 * version, it chains these steps in order, so a version-3 file runs 3→4, then 4→5, and so on.
 * Every step from 1→2 to 6→7 only adds tables and indexes and leaves existing rows untouched,
 * while 7→8 only drops two tables. Room validates the schema after migrating and will not open a
 * database that differs from its entities, so the SQL here must match those entities exactly.
 */
package com.lanvavel.app.data.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Every statement uses IF NOT EXISTS, so running this step on a file that already has these tables
 * or indexes does nothing instead of failing.
 */
val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Games are keyed by packageName, so a second row for the same package conflicts with the
        // first; versionName is the only column that may be NULL.
        database.execSQL("CREATE TABLE IF NOT EXISTS `games` (`packageName` TEXT NOT NULL, `label` TEXT NOT NULL, `versionName` TEXT, `classification` TEXT NOT NULL, `classificationSource` TEXT NOT NULL, `classificationReason` TEXT NOT NULL, `profileId` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL, `detectionEnabled` INTEGER NOT NULL, `installed` INTEGER NOT NULL, `addedAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`packageName`))")
        // The primary key allows one stored decision per package.
        database.execSQL("CREATE TABLE IF NOT EXISTS `game_decisions` (`packageName` TEXT NOT NULL, `decision` TEXT NOT NULL, `decidedAt` INTEGER NOT NULL, PRIMARY KEY(`packageName`))")
        // Every profile column is NOT NULL, so the matching entity fields must be non-null types
        // or Room's schema check fails.
        database.execSQL("CREATE TABLE IF NOT EXISTS `game_profiles` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `kind` TEXT NOT NULL, `targetFps` TEXT NOT NULL, `preferredRefreshRate` TEXT NOT NULL, `thermalPreference` TEXT NOT NULL, `batteryPreference` TEXT NOT NULL, `rendererPreference` TEXT NOT NULL, `notes` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // The columns endedAt, durationMs, endReason and profileId are nullable, so a session row
        // can exist before its end is known.
        database.execSQL("CREATE TABLE IF NOT EXISTS `game_sessions` (`id` TEXT NOT NULL, `packageName` TEXT NOT NULL, `gameLabel` TEXT NOT NULL, `startedAt` INTEGER NOT NULL, `endedAt` INTEGER, `durationMs` INTEGER, `trackingSource` TEXT NOT NULL, `endReason` TEXT, `profileId` TEXT, `wasInterrupted` INTEGER NOT NULL, `wasRecovered` INTEGER NOT NULL, `possiblyInaccurate` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // An index must come after the CREATE TABLE it targets, because SQLite rejects an index on
        // a missing table; the names follow Room's index_table_column pattern, which schema
        // validation compares.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_game_sessions_packageName` ON `game_sessions` (`packageName`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_game_sessions_startedAt` ON `game_sessions` (`startedAt`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_game_sessions_profileId` ON `game_sessions` (`profileId`)")
        // Rows are keyed by the integer singletonId; profileId and interruptionStartedAt are the
        // only nullable columns.
        database.execSQL("CREATE TABLE IF NOT EXISTS `active_game_session` (`singletonId` INTEGER NOT NULL, `sessionId` TEXT NOT NULL, `packageName` TEXT NOT NULL, `gameLabel` TEXT NOT NULL, `startedAt` INTEGER NOT NULL, `trackingSource` TEXT NOT NULL, `profileId` TEXT, `lastConfirmedAt` INTEGER NOT NULL, `interruptionStartedAt` INTEGER, PRIMARY KEY(`singletonId`))")
    }
}

/**
 * Adds the optimization bookkeeping tables: transactions, their per-operation records, restore
 * points with saved values, and failures.
 */
val MIGRATION_2_3 = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // This is the parent table for the foreign keys below; the count columns are NOT NULL
        // integers, while every timestamp except createdAt may be NULL.
        database.execSQL("CREATE TABLE IF NOT EXISTS `optimization_transactions` (`transactionId` TEXT NOT NULL, `profileId` TEXT, `packageName` TEXT, `sessionId` TEXT, `executionMode` TEXT NOT NULL, `state` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `startedAt` INTEGER, `completedAt` INTEGER, `restoredAt` INTEGER, `expirationAt` INTEGER, `operationCount` INTEGER NOT NULL, `successfulOperationCount` INTEGER NOT NULL, `failedOperationCount` INTEGER NOT NULL, `restoredOperationCount` INTEGER NOT NULL, `initiatedBy` TEXT NOT NULL, `failureReason` TEXT, PRIMARY KEY(`transactionId`))")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_optimization_transactions_state` ON `optimization_transactions` (`state`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_optimization_transactions_packageName` ON `optimization_transactions` (`packageName`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_optimization_transactions_sessionId` ON `optimization_transactions` (`sessionId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_optimization_transactions_createdAt` ON `optimization_transactions` (`createdAt`)")
        // SQLite can use this (profileId, state) index for lookups on profileId alone or on both
        // columns, but not on state alone, which is why state has its own index above.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_optimization_transactions_profileId_state` ON `optimization_transactions` (`profileId`, `state`)")
        // Each record belongs to one transaction, and ON DELETE CASCADE removes a transaction's
        // records when its row is deleted; the transactionId index below lets that lookup avoid
        // scanning the whole table.
        database.execSQL("CREATE TABLE IF NOT EXISTS `optimization_operation_records` (`recordId` TEXT NOT NULL, `transactionId` TEXT NOT NULL, `operationId` TEXT NOT NULL, `orderIndex` INTEGER NOT NULL, `state` TEXT NOT NULL, `originalValue` TEXT, `requestedValue` TEXT, `appliedValue` TEXT, `verifiedValue` TEXT, `restoredValue` TEXT, `startedAt` INTEGER, `completedAt` INTEGER, `restoredAt` INTEGER, `durationMs` INTEGER, `errorCode` TEXT, `errorMessage` TEXT, `retryCount` INTEGER NOT NULL, `schemaVersion` INTEGER NOT NULL, PRIMARY KEY(`recordId`), FOREIGN KEY(`transactionId`) REFERENCES `optimization_transactions`(`transactionId`) ON UPDATE NO ACTION ON DELETE CASCADE)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_optimization_operation_records_transactionId` ON `optimization_operation_records` (`transactionId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_optimization_operation_records_operationId` ON `optimization_operation_records` (`operationId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_optimization_operation_records_state` ON `optimization_operation_records` (`state`)")
        // Restore points cascade from transactions, and restore_point_values cascade from restore
        // points, so deleting one transaction also removes its restore point and that point's
        // values.
        database.execSQL("CREATE TABLE IF NOT EXISTS `restore_points` (`restorePointId` TEXT NOT NULL, `transactionId` TEXT NOT NULL, `packageName` TEXT, `profileId` TEXT, `createdAt` INTEGER NOT NULL, `expiresAt` INTEGER, `state` TEXT NOT NULL, `operationCount` INTEGER NOT NULL, `deviceFingerprintSnapshot` TEXT, `androidVersionSnapshot` TEXT NOT NULL, `appVersionSnapshot` TEXT NOT NULL, `bootCountSnapshot` INTEGER, `isAutomatic` INTEGER NOT NULL, PRIMARY KEY(`restorePointId`), FOREIGN KEY(`transactionId`) REFERENCES `optimization_transactions`(`transactionId`) ON UPDATE NO ACTION ON DELETE CASCADE)")
        // The unique index allows at most one restore point per transaction, so inserting a second
        // one with the same transactionId violates the constraint.
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_restore_points_transactionId` ON `restore_points` (`transactionId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_restore_points_state` ON `restore_points` (`state`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_restore_points_createdAt` ON `restore_points` (`createdAt`)")
        // The composite key (restorePointId, operationId) keeps one saved value per operation in
        // each restore point; originalValue is required, while appliedValue may be NULL.
        database.execSQL("CREATE TABLE IF NOT EXISTS `restore_point_values` (`restorePointId` TEXT NOT NULL, `operationId` TEXT NOT NULL, `originalValue` TEXT NOT NULL, `appliedValue` TEXT, `schemaVersion` INTEGER NOT NULL, PRIMARY KEY(`restorePointId`, `operationId`), FOREIGN KEY(`restorePointId`) REFERENCES `restore_points`(`restorePointId`) ON UPDATE NO ACTION ON DELETE CASCADE)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_restore_point_values_restorePointId` ON `restore_point_values` (`restorePointId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_restore_point_values_operationId` ON `restore_point_values` (`operationId`)")
        // Failures have no foreign key, so transactionId and operationId are plain nullable text,
        // and these rows stay when their transaction is deleted.
        database.execSQL("CREATE TABLE IF NOT EXISTS `optimization_failures` (`failureId` TEXT NOT NULL, `transactionId` TEXT, `operationId` TEXT, `code` TEXT NOT NULL, `message` TEXT NOT NULL, `retryable` INTEGER NOT NULL, `rollbackRequired` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`failureId`))")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_optimization_failures_transactionId` ON `optimization_failures` (`transactionId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_optimization_failures_createdAt` ON `optimization_failures` (`createdAt`)")
    }
}

/**
 * Adds per-session monitoring samples, per-session summaries and icon cache metadata.
 */
val MIGRATION_3_4 = object : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // AUTOINCREMENT gives each sample an id larger than any used before, so ids freed by
        // deleted samples are never reused; the readings are nullable columns, so a missing value
        // is stored as NULL rather than zero.
        database.execSQL("CREATE TABLE IF NOT EXISTS `monitoring_samples` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` TEXT NOT NULL, `capturedAt` INTEGER NOT NULL, `batteryPercent` REAL, `batteryTemperatureC` REAL, `batteryCurrentMa` REAL, `thermalStatus` REAL, `availableMemoryMb` REAL, `memoryPressure` TEXT NOT NULL, `freeStorageMb` REAL, `networkType` TEXT NOT NULL, `networkValidated` INTEGER, `networkMetered` INTEGER, `latencyMs` REAL)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_monitoring_samples_sessionId` ON `monitoring_samples` (`sessionId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_monitoring_samples_capturedAt` ON `monitoring_samples` (`capturedAt`)")
        // The sessionId primary key allows one summary per session; recommendations is a single
        // NOT NULL text column.
        database.execSQL("CREATE TABLE IF NOT EXISTS `session_summaries` (`sessionId` TEXT NOT NULL, `packageName` TEXT NOT NULL, `endedAt` INTEGER NOT NULL, `sampleCount` INTEGER NOT NULL, `condition` TEXT NOT NULL, `dataQuality` TEXT NOT NULL, `batteryStart` REAL, `batteryEnd` REAL, `batteryDrainPercent` REAL, `maxBatteryTemperatureC` REAL, `maxThermalStatus` REAL, `lowMemorySamples` INTEGER NOT NULL, `averageLatencyMs` REAL, `p95LatencyMs` REAL, `jitterMs` REAL, `recommendations` TEXT NOT NULL, PRIMARY KEY(`sessionId`))")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_session_summaries_packageName` ON `session_summaries` (`packageName`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_session_summaries_endedAt` ON `session_summaries` (`endedAt`)")
        // Icon cache metadata is keyed by packageName, so each package has at most one entry.
        database.execSQL("CREATE TABLE IF NOT EXISTS `game_icon_cache_metadata` (`packageName` TEXT NOT NULL, `cacheKey` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, `sizeBytes` INTEGER NOT NULL, PRIMARY KEY(`packageName`))")
    }
}

/**
 * Adds the stored booster configurations and the renderer compatibility results.
 */
val MIGRATION_4_5 = object : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `booster_configurations` (`configurationId` TEXT NOT NULL, `packageName` TEXT NOT NULL, `deviceFingerprint` TEXT NOT NULL, `profileId` TEXT NOT NULL, `gameVersion` TEXT, `androidVersion` TEXT NOT NULL, `renderer` TEXT NOT NULL, `renderScale` REAL, `targetFps` INTEGER, `gameMode` TEXT, `memoryMode` TEXT NOT NULL, `thermalMode` TEXT NOT NULL, `testedSessions` INTEGER NOT NULL, `successCount` INTEGER NOT NULL, `restoreSuccessCount` INTEGER NOT NULL, `stabilityScore` REAL, `lastTestedAt` INTEGER NOT NULL, PRIMARY KEY(`configurationId`))")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_booster_configurations_packageName` ON `booster_configurations` (`packageName`)")
        // This unique index over (packageName, deviceFingerprint, profileId) allows one
        // configuration per game, device fingerprint and profile; Room's validation expects the
        // plain packageName index above as well.
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_booster_configurations_packageName_deviceFingerprint_profileId` ON `booster_configurations` (`packageName`, `deviceFingerprint`, `profileId`)")
        // Rows are keyed only by compatibilityId, with no unique index on package or renderer, so
        // several results for the same game and renderer can be stored side by side.
        database.execSQL("CREATE TABLE IF NOT EXISTS `renderer_compatibility` (`compatibilityId` TEXT NOT NULL, `packageName` TEXT NOT NULL, `deviceFingerprint` TEXT NOT NULL, `gameVersion` TEXT, `androidVersion` TEXT NOT NULL, `gpuDriverVersion` TEXT, `renderer` TEXT NOT NULL, `launchSucceeded` INTEGER NOT NULL, `crashDetected` INTEGER NOT NULL, `userConfirmed` INTEGER, `verdict` TEXT NOT NULL, `testedAt` INTEGER NOT NULL, PRIMARY KEY(`compatibilityId`))")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_renderer_compatibility_packageName` ON `renderer_compatibility` (`packageName`)")
    }
}

/**
 * Adds per-game overlay settings and the saved crosshair presets.
 */
val MIGRATION_5_6 = object : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Each package has one overlay profile; since every column is NOT NULL, each row holds
        // position pairs for portrait, landscape and reverse landscape.
        database.execSQL("CREATE TABLE IF NOT EXISTS `game_overlay_profiles` (`packageName` TEXT NOT NULL, `sidebarEnabled` INTEGER NOT NULL, `handleSide` TEXT NOT NULL, `handleY` REAL NOT NULL, `handleOpacity` REAL NOT NULL, `autoHide` TEXT NOT NULL, `compactMode` INTEGER NOT NULL, `preferredPanelTab` TEXT NOT NULL, `crosshairEnabled` INTEGER NOT NULL, `crosshairAutoShow` INTEGER NOT NULL, `crosshairDesignId` TEXT NOT NULL, `crosshairArgbColor` INTEGER NOT NULL, `portraitX` REAL NOT NULL, `portraitY` REAL NOT NULL, `landscapeX` REAL NOT NULL, `landscapeY` REAL NOT NULL, `reverseLandscapeX` REAL NOT NULL, `reverseLandscapeY` REAL NOT NULL, `separateOrientationPositions` INTEGER NOT NULL, `crosshairSizeDp` REAL NOT NULL, `crosshairThicknessDp` REAL NOT NULL, `crosshairGapDp` REAL NOT NULL, `crosshairOpacity` REAL NOT NULL, `crosshairRotationDegrees` REAL NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`packageName`))")
        // This must stay identical to CrosshairPresetEntity: the String fields map to TEXT NOT
        // NULL, argbColor (Int) and createdAt (Long) map to INTEGER, and the Float fields map to
        // REAL NOT NULL. Changing a field's type or nullability there without a new migration
        // fails Room's schema check.
        database.execSQL("CREATE TABLE IF NOT EXISTS `crosshair_presets` (`presetId` TEXT NOT NULL, `name` TEXT NOT NULL, `designId` TEXT NOT NULL, `argbColor` INTEGER NOT NULL, `sizeDp` REAL NOT NULL, `thicknessDp` REAL NOT NULL, `gapDp` REAL NOT NULL, `opacity` REAL NOT NULL, `rotationDegrees` REAL NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`presetId`))")
    }
}

/**
 * Adds the per-provider health counters and the cached capability results.
 */
val MIGRATION_6_7 = object : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Each provider has one health row; averageLatencyMs and circuitOpenUntil are the only
        // nullable columns.
        database.execSQL("CREATE TABLE IF NOT EXISTS `provider_health` (`provider` TEXT NOT NULL, `successCount` INTEGER NOT NULL, `verificationSuccessCount` INTEGER NOT NULL, `restoreSuccessCount` INTEGER NOT NULL, `binderDeathCount` INTEGER NOT NULL, `timeoutCount` INTEGER NOT NULL, `averageLatencyMs` REAL, `recentFailures` TEXT NOT NULL, `circuitOpenUntil` INTEGER, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`provider`))")
        // The key is (provider, capability) only, so the fingerprint, SDK and app version are
        // stored with the answer instead of being part of the key, and a newer check for the same
        // pair targets the existing row.
        database.execSQL("CREATE TABLE IF NOT EXISTS `provider_capability_cache` (`provider` TEXT NOT NULL, `capability` TEXT NOT NULL, `supported` INTEGER NOT NULL, `deviceFingerprint` TEXT NOT NULL, `androidSdk` INTEGER NOT NULL, `appVersion` TEXT NOT NULL, `providerIdentity` TEXT NOT NULL, `providerInstance` TEXT, `checkedAt` INTEGER NOT NULL, PRIMARY KEY(`provider`, `capability`))")
    }
}

/**
 * This is the only step that removes anything: it drops two tables and creates nothing.
 */
val MIGRATION_7_8 = object : Migration(7, 8) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // IF EXISTS stops the step from failing on files that never had this table, since none of
        // the earlier steps here creates it.
        db.execSQL("DROP TABLE IF EXISTS benchmark_placeholders")
        db.execSQL("DROP TABLE IF EXISTS session_placeholders")
    }
}
