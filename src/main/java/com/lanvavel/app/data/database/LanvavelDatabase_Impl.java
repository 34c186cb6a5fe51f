/*
 * Builds and checks the SQLite schema behind the app's Room database and hands out its DAOs. The
 * schema covers device scans, tracked games and play sessions, optimization transactions with
 * restore points, monitoring samples, overlay and crosshair settings, and provider health. When a
 * connection opens, the helper from createOpenHelper either creates every table in a new file or
 * migrates and validates an existing one. It then switches on foreign keys, starts change tracking
 * and only after that runs registered callbacks. clearAllTables empties every table in one
 * transaction, then checkpoints and vacuums the file. DAO getters cache one implementation each in
 * volatile fields that are read from any thread.
 */
package com.lanvavel.app.data.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of LanvavelDatabase at schema version 8. It creates, drops, validates and
 * clears the 24 tables below and hands out one lazily built instance of each of the six DAOs. The
 * table list appears in createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables, and all five must stay in step. A table added to
 * one but not the others either fails schema validation, is invisible to change observers, or
 * survives a clear or a destructive migration.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LanvavelDatabase_Impl extends LanvavelDatabase {
  // Null until the first dao() call, and nothing here resets it afterwards. Because the field is
  // volatile, the unlocked read in dao() sees a fully built instance published by another thread,
  // including its constructor's writes, without taking the lock.
  private volatile LanvavelDao _lanvavelDao;

  // This field and the four below follow the same volatile lazy-publication rule as _lanvavelDao.
  private volatile GameDao _gameDao;

  private volatile OptimizationDao _optimizationDao;

  private volatile MonitoringDao _monitoringDao;

  private volatile OverlayDao _overlayDao;

  private volatile AccessDao _accessDao;

  // Room calls this while building the database, and the returned helper does not open the file
  // yet. Opening happens on the first getWritableDatabase or getReadableDatabase call, and that is
  // when the delegate below runs its create, migrate, validate and open steps against the SQLite
  // connection.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // RoomOpenHelper drives the lifecycle. On a new file it calls createAllTables and then
    // onCreate. On an upgrade with matching migrations it calls onPreMigrate, the migrations,
    // onValidateSchema and onPostMigrate. On each open it compares the hash stored in
    // room_master_table with the two hashes passed after this delegate, then calls onOpen. A file
    // at a lower user_version is migrated up to the version given to Delegate.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(8) {
      // Runs for a brand-new database and again after dropAllTables during a destructive
      // migration. Because every statement uses IF NOT EXISTS, a table that already exists, even
      // one with an older shape, is kept unchanged rather than replaced.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // AUTOINCREMENT makes SQLite remember the largest id ever used, so ids of deleted rows are
        // not handed out again. Nullable INTEGER columns such as apiLevel, totalRamBytes and
        // batteryPercent can store an absent reading as NULL. Every TEXT column here is NOT NULL
        // and needs a value on each insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `device_snapshots` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `manufacturer` TEXT NOT NULL, `model` TEXT NOT NULL, `androidVersion` TEXT NOT NULL, `apiLevel` INTEGER, `buildFingerprint` TEXT NOT NULL, `totalRamBytes` INTEGER, `totalStorageBytes` INTEGER, `batteryPercent` INTEGER, `displayResolution` TEXT NOT NULL, `openGlVersion` TEXT NOT NULL, `vulkanVersion` TEXT NOT NULL, `capabilitySummary` TEXT NOT NULL)");
        // durationMs is NOT NULL, so every log row must carry a duration, unlike
        // game_sessions.durationMs, which accepts NULL. The table has no secondary index, so a
        // filter on timestamp, category or severity reads the whole table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `activity_logs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `category` TEXT NOT NULL, `severity` TEXT NOT NULL, `source` TEXT NOT NULL, `result` TEXT NOT NULL, `durationMs` INTEGER NOT NULL)");
        // snapshotId is a nullable INTEGER with no FOREIGN KEY clause. SQLite checks nothing about
        // its value against any other table, and deleting rows elsewhere never removes these.
        db.execSQL("CREATE TABLE IF NOT EXISTS `capability_records` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `snapshotId` INTEGER, `capabilityId` TEXT NOT NULL, `status` TEXT NOT NULL, `reason` TEXT NOT NULL, `access` TEXT NOT NULL, `timestamp` INTEGER NOT NULL)");
        // Same pattern as capability_records: snapshotId may be NULL and no constraint ties it to
        // another table. The column order differs from other tables, but the schema check keys
        // columns by name, so order does not affect validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `scan_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `result` TEXT NOT NULL, `durationMs` INTEGER NOT NULL, `snapshotId` INTEGER)");
        // serializedSettings holds the whole payload as one TEXT value. SQLite does not parse it,
        // so a malformed payload is stored without any error.
        db.execSQL("CREATE TABLE IF NOT EXISTS `settings_backups` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `serializedSettings` TEXT NOT NULL)");
        // packageName is a TEXT primary key with no AUTOINCREMENT, so a second insert with the
        // same packageName fails with a constraint error unless the insert uses a conflict
        // strategy such as REPLACE. isFavorite, detectionEnabled and installed are INTEGER because
        // Room stores booleans as 0 or 1.
        db.execSQL("CREATE TABLE IF NOT EXISTS `games` (`packageName` TEXT NOT NULL, `label` TEXT NOT NULL, `versionName` TEXT, `classification` TEXT NOT NULL, `classificationSource` TEXT NOT NULL, `classificationReason` TEXT NOT NULL, `profileId` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL, `detectionEnabled` INTEGER NOT NULL, `installed` INTEGER NOT NULL, `addedAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`packageName`))");
        // Keyed by packageName like games, but with no FOREIGN KEY to it. A decision row can
        // therefore exist for a package that has no games row, and it stays when a games row is
        // deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `game_decisions` (`packageName` TEXT NOT NULL, `decision` TEXT NOT NULL, `decidedAt` INTEGER NOT NULL, PRIMARY KEY(`packageName`))");
        // Every column is NOT NULL TEXT, including targetFps and preferredRefreshRate. TEXT
        // affinity means a number written here is stored as text: 60 is held as the string 60 and
        // compares as a string.
        db.execSQL("CREATE TABLE IF NOT EXISTS `game_profiles` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `kind` TEXT NOT NULL, `targetFps` TEXT NOT NULL, `preferredRefreshRate` TEXT NOT NULL, `thermalPreference` TEXT NOT NULL, `batteryPreference` TEXT NOT NULL, `rendererPreference` TEXT NOT NULL, `notes` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The TEXT id is supplied by the caller, not generated by SQLite. endedAt, durationMs,
        // endReason and profileId accept NULL, so a row can be written without them. The three
        // flag columns are NOT NULL and need 0 or 1 on every insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `game_sessions` (`id` TEXT NOT NULL, `packageName` TEXT NOT NULL, `gameLabel` TEXT NOT NULL, `startedAt` INTEGER NOT NULL, `endedAt` INTEGER, `durationMs` INTEGER, `trackingSource` TEXT NOT NULL, `endReason` TEXT, `profileId` TEXT, `wasInterrupted` INTEGER NOT NULL, `wasRecovered` INTEGER NOT NULL, `possiblyInaccurate` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Each of these three non-unique single-column indexes must be declared in
        // onValidateSchema with the same name, column and uniqueness. A mismatch makes schema
        // validation fail for game_sessions.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_game_sessions_packageName` ON `game_sessions` (`packageName`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_game_sessions_startedAt` ON `game_sessions` (`startedAt`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_game_sessions_profileId` ON `game_sessions` (`profileId`)");
        // singletonId is the only key column. Whether the table holds a single row therefore
        // depends on every writer using the same singletonId value; two different values give two
        // rows. interruptionStartedAt and profileId may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `active_game_session` (`singletonId` INTEGER NOT NULL, `sessionId` TEXT NOT NULL, `packageName` TEXT NOT NULL, `gameLabel` TEXT NOT NULL, `startedAt` INTEGER NOT NULL, `trackingSource` TEXT NOT NULL, `profileId` TEXT, `lastConfirmedAt` INTEGER NOT NULL, `interruptionStartedAt` INTEGER, PRIMARY KEY(`singletonId`))");
        // transactionId is a caller-supplied TEXT key that two child tables reference. The four
        // count columns are NOT NULL, so every new row must supply them. The timestamps startedAt,
        // completedAt, restoredAt and expirationAt may stay NULL until written.
        db.execSQL("CREATE TABLE IF NOT EXISTS `optimization_transactions` (`transactionId` TEXT NOT NULL, `profileId` TEXT, `packageName` TEXT, `sessionId` TEXT, `executionMode` TEXT NOT NULL, `state` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `startedAt` INTEGER, `completedAt` INTEGER, `restoredAt` INTEGER, `expirationAt` INTEGER, `operationCount` INTEGER NOT NULL, `successfulOperationCount` INTEGER NOT NULL, `failedOperationCount` INTEGER NOT NULL, `restoredOperationCount` INTEGER NOT NULL, `initiatedBy` TEXT NOT NULL, `failureReason` TEXT, PRIMARY KEY(`transactionId`))");
        // The five indexes on optimization_transactions start here. Their names, columns and
        // uniqueness must match the set built for this table in onValidateSchema exactly.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_optimization_transactions_state` ON `optimization_transactions` (`state`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_optimization_transactions_packageName` ON `optimization_transactions` (`packageName`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_optimization_transactions_sessionId` ON `optimization_transactions` (`sessionId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_optimization_transactions_createdAt` ON `optimization_transactions` (`createdAt`)");
        // A two-column index can serve a filter on profileId alone or on profileId and state
        // together, because SQLite can use an index's leftmost column by itself. A filter on state
        // alone can use index_optimization_transactions_state.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_optimization_transactions_profileId_state` ON `optimization_transactions` (`profileId`, `state`)");
        // ON DELETE CASCADE removes every operation record of a transaction when that transaction
        // row is deleted, but only while foreign keys are enforced, which onOpen switches on for
        // each connection. Under ON UPDATE NO ACTION, changing a parent transactionId that
        // children still point at fails when the statement ends.
        db.execSQL("CREATE TABLE IF NOT EXISTS `optimization_operation_records` (`recordId` TEXT NOT NULL, `transactionId` TEXT NOT NULL, `operationId` TEXT NOT NULL, `orderIndex` INTEGER NOT NULL, `state` TEXT NOT NULL, `originalValue` TEXT, `requestedValue` TEXT, `appliedValue` TEXT, `verifiedValue` TEXT, `restoredValue` TEXT, `startedAt` INTEGER, `completedAt` INTEGER, `restoredAt` INTEGER, `durationMs` INTEGER, `errorCode` TEXT, `errorMessage` TEXT, `retryCount` INTEGER NOT NULL, `schemaVersion` INTEGER NOT NULL, PRIMARY KEY(`recordId`), FOREIGN KEY(`transactionId`) REFERENCES `optimization_transactions`(`transactionId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexing the child side of the foreign key lets SQLite find matching children quickly
        // when a parent transaction is deleted or checked. Without it, each cascade or check would
        // scan the whole table.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_optimization_operation_records_transactionId` ON `optimization_operation_records` (`transactionId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_optimization_operation_records_operationId` ON `optimization_operation_records` (`operationId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_optimization_operation_records_state` ON `optimization_operation_records` (`state`)");
        // Also cascades from optimization_transactions. Deleting a transaction removes its restore
        // point, and restore_point_values' own cascade then removes that point's stored values, so
        // one parent delete can reach three tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `restore_points` (`restorePointId` TEXT NOT NULL, `transactionId` TEXT NOT NULL, `packageName` TEXT, `profileId` TEXT, `createdAt` INTEGER NOT NULL, `expiresAt` INTEGER, `state` TEXT NOT NULL, `operationCount` INTEGER NOT NULL, `deviceFingerprintSnapshot` TEXT, `androidVersionSnapshot` TEXT NOT NULL, `appVersionSnapshot` TEXT NOT NULL, `bootCountSnapshot` INTEGER, `isAutomatic` INTEGER NOT NULL, PRIMARY KEY(`restorePointId`), FOREIGN KEY(`transactionId`) REFERENCES `optimization_transactions`(`transactionId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // UNIQUE on transactionId allows at most one restore point per transaction, so a second
        // insert for the same transactionId fails unless it replaces the first. transactionId is
        // NOT NULL, so SQLite's rule that NULLs never clash in a unique index does not apply.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_restore_points_transactionId` ON `restore_points` (`transactionId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_restore_points_state` ON `restore_points` (`state`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_restore_points_createdAt` ON `restore_points` (`createdAt`)");
        // The primary key is the pair (restorePointId, operationId). The same operationId may
        // appear under many restore points but only once under each. originalValue is NOT NULL
        // here, while appliedValue may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `restore_point_values` (`restorePointId` TEXT NOT NULL, `operationId` TEXT NOT NULL, `originalValue` TEXT NOT NULL, `appliedValue` TEXT, `schemaVersion` INTEGER NOT NULL, PRIMARY KEY(`restorePointId`, `operationId`), FOREIGN KEY(`restorePointId`) REFERENCES `restore_points`(`restorePointId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_restore_point_values_restorePointId` ON `restore_point_values` (`restorePointId`)");
        // This index covers lookups by operationId alone, which the composite primary key cannot
        // serve because operationId is its second column.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_restore_point_values_operationId` ON `restore_point_values` (`operationId`)");
        // transactionId and operationId are nullable and carry no FOREIGN KEY. A failure can
        // therefore be recorded without any transaction, and unlike operation records, failure
        // rows are not removed when a transaction is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `optimization_failures` (`failureId` TEXT NOT NULL, `transactionId` TEXT, `operationId` TEXT, `code` TEXT NOT NULL, `message` TEXT NOT NULL, `retryable` INTEGER NOT NULL, `rollbackRequired` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`failureId`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_optimization_failures_transactionId` ON `optimization_failures` (`transactionId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_optimization_failures_createdAt` ON `optimization_failures` (`createdAt`)");
        // Rows get an autoincrement id, while sessionId is TEXT NOT NULL with no foreign key, so
        // samples relate to sessions only through matching values. Every reading is nullable, so a
        // sample can omit any of them. networkValidated and networkMetered hold 0, 1 or NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `monitoring_samples` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` TEXT NOT NULL, `capturedAt` INTEGER NOT NULL, `batteryPercent` REAL, `batteryTemperatureC` REAL, `batteryCurrentMa` REAL, `thermalStatus` REAL, `availableMemoryMb` REAL, `memoryPressure` TEXT NOT NULL, `freeStorageMb` REAL, `networkType` TEXT NOT NULL, `networkValidated` INTEGER, `networkMetered` INTEGER, `latencyMs` REAL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_monitoring_samples_sessionId` ON `monitoring_samples` (`sessionId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_monitoring_samples_capturedAt` ON `monitoring_samples` (`capturedAt`)");
        // sessionId is the primary key, so each session has at most one summary, and a second
        // write fails unless it replaces the first. sampleCount and lowMemorySamples are NOT NULL,
        // while every battery, thermal and latency figure is nullable REAL and can be left NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `session_summaries` (`sessionId` TEXT NOT NULL, `packageName` TEXT NOT NULL, `endedAt` INTEGER NOT NULL, `sampleCount` INTEGER NOT NULL, `condition` TEXT NOT NULL, `dataQuality` TEXT NOT NULL, `batteryStart` REAL, `batteryEnd` REAL, `batteryDrainPercent` REAL, `maxBatteryTemperatureC` REAL, `maxThermalStatus` REAL, `lowMemorySamples` INTEGER NOT NULL, `averageLatencyMs` REAL, `p95LatencyMs` REAL, `jitterMs` REAL, `recommendations` TEXT NOT NULL, PRIMARY KEY(`sessionId`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_session_summaries_packageName` ON `session_summaries` (`packageName`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_session_summaries_endedAt` ON `session_summaries` (`endedAt`)");
        // One cache entry per packageName. cacheKey, sizeBytes and updatedAt are NOT NULL, so all
        // three must be known when the row is written.
        db.execSQL("CREATE TABLE IF NOT EXISTS `game_icon_cache_metadata` (`packageName` TEXT NOT NULL, `cacheKey` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, `sizeBytes` INTEGER NOT NULL, PRIMARY KEY(`packageName`))");
        // configurationId is the primary key, and the unique index below adds a second uniqueness
        // rule over three other columns, so an insert can collide on either rule.
        db.execSQL("CREATE TABLE IF NOT EXISTS `booster_configurations` (`configurationId` TEXT NOT NULL, `packageName` TEXT NOT NULL, `deviceFingerprint` TEXT NOT NULL, `profileId` TEXT NOT NULL, `gameVersion` TEXT, `androidVersion` TEXT NOT NULL, `renderer` TEXT NOT NULL, `renderScale` REAL, `targetFps` INTEGER, `gameMode` TEXT, `memoryMode` TEXT NOT NULL, `thermalMode` TEXT NOT NULL, `testedSessions` INTEGER NOT NULL, `successCount` INTEGER NOT NULL, `restoreSuccessCount` INTEGER NOT NULL, `stabilityScore` REAL, `lastTestedAt` INTEGER NOT NULL, PRIMARY KEY(`configurationId`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_booster_configurations_packageName` ON `booster_configurations` (`packageName`)");
        // With this UNIQUE index, two configurations with the same packageName, deviceFingerprint
        // and profileId cannot coexist even if their configurationId differs. Example: rows (A,
        // pkg, fp, p1) and (B, pkg, fp, p1) conflict, while (B, pkg, fp, p2) does not. An insert
        // of B using REPLACE deletes row A to make room.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_booster_configurations_packageName_deviceFingerprint_profileId` ON `booster_configurations` (`packageName`, `deviceFingerprint`, `profileId`)");
        // Only compatibilityId is unique, so a package can have many compatibility rows.
        // userConfirmed is a nullable INTEGER and can hold 0, 1 or NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `renderer_compatibility` (`compatibilityId` TEXT NOT NULL, `packageName` TEXT NOT NULL, `deviceFingerprint` TEXT NOT NULL, `gameVersion` TEXT, `androidVersion` TEXT NOT NULL, `gpuDriverVersion` TEXT, `renderer` TEXT NOT NULL, `launchSucceeded` INTEGER NOT NULL, `crashDetected` INTEGER NOT NULL, `userConfirmed` INTEGER, `verdict` TEXT NOT NULL, `testedAt` INTEGER NOT NULL, PRIMARY KEY(`compatibilityId`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_renderer_compatibility_packageName` ON `renderer_compatibility` (`packageName`)");
        // Keyed by packageName, with all 25 columns NOT NULL, so every insert must supply each
        // position, size and opacity value. crosshairArgbColor is INTEGER, and SQLite integers are
        // signed 64-bit: a Java int colour with its top bit set, such as 0xFF00FF00, is stored as
        // -16711936 and read back as the same int.
        db.execSQL("CREATE TABLE IF NOT EXISTS `game_overlay_profiles` (`packageName` TEXT NOT NULL, `sidebarEnabled` INTEGER NOT NULL, `handleSide` TEXT NOT NULL, `handleY` REAL NOT NULL, `handleOpacity` REAL NOT NULL, `autoHide` TEXT NOT NULL, `compactMode` INTEGER NOT NULL, `preferredPanelTab` TEXT NOT NULL, `crosshairEnabled` INTEGER NOT NULL, `crosshairAutoShow` INTEGER NOT NULL, `crosshairDesignId` TEXT NOT NULL, `crosshairArgbColor` INTEGER NOT NULL, `portraitX` REAL NOT NULL, `portraitY` REAL NOT NULL, `landscapeX` REAL NOT NULL, `landscapeY` REAL NOT NULL, `reverseLandscapeX` REAL NOT NULL, `reverseLandscapeY` REAL NOT NULL, `separateOrientationPositions` INTEGER NOT NULL, `crosshairSizeDp` REAL NOT NULL, `crosshairThicknessDp` REAL NOT NULL, `crosshairGapDp` REAL NOT NULL, `crosshairOpacity` REAL NOT NULL, `crosshairRotationDegrees` REAL NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`packageName`))");
        // presetId is a caller-supplied TEXT key. argbColor is stored as an INTEGER in the same
        // way as crosshairArgbColor in game_overlay_profiles.
        db.execSQL("CREATE TABLE IF NOT EXISTS `crosshair_presets` (`presetId` TEXT NOT NULL, `name` TEXT NOT NULL, `designId` TEXT NOT NULL, `argbColor` INTEGER NOT NULL, `sizeDp` REAL NOT NULL, `thicknessDp` REAL NOT NULL, `gapDp` REAL NOT NULL, `opacity` REAL NOT NULL, `rotationDegrees` REAL NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`presetId`))");
        // One row per provider. The counters are NOT NULL, while averageLatencyMs and
        // circuitOpenUntil may be NULL. recentFailures is a single TEXT value, so SQLite treats
        // whatever list is stored there as one string.
        db.execSQL("CREATE TABLE IF NOT EXISTS `provider_health` (`provider` TEXT NOT NULL, `successCount` INTEGER NOT NULL, `verificationSuccessCount` INTEGER NOT NULL, `restoreSuccessCount` INTEGER NOT NULL, `binderDeathCount` INTEGER NOT NULL, `timeoutCount` INTEGER NOT NULL, `averageLatencyMs` REAL, `recentFailures` TEXT NOT NULL, `circuitOpenUntil` INTEGER, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`provider`))");
        // The primary key is the pair (provider, capability), so a provider can have many
        // capability rows but only one per capability. No constraint ties this table to
        // provider_health.
        db.execSQL("CREATE TABLE IF NOT EXISTS `provider_capability_cache` (`provider` TEXT NOT NULL, `capability` TEXT NOT NULL, `supported` INTEGER NOT NULL, `deviceFingerprint` TEXT NOT NULL, `androidSdk` INTEGER NOT NULL, `appVersion` TEXT NOT NULL, `providerIdentity` TEXT NOT NULL, `providerInstance` TEXT, `checkedAt` INTEGER NOT NULL, PRIMARY KEY(`provider`, `capability`))");
        // Room's own bookkeeping table, created without backticks. It appears in none of the
        // tracked, dropped or cleared lists, so dropAllTables and clearAllTables leave it and its
        // stored hash in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity hash that RoomOpenHelper checks on each open. INSERT OR
        // REPLACE overwrites the single row with the fixed id, instead of failing, when
        // createAllTables runs again after a destructive migration.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f14de56d0ce7d3612ca15acf21b34b45')");
      }

      // Drops each app table in creation order. IF EXISTS turns a missing table into no error, so
      // a partly built schema can still be dropped. Indexes need no statements of their own
      // because SQLite drops a table's indexes with it.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `device_snapshots`");
        db.execSQL("DROP TABLE IF EXISTS `activity_logs`");
        db.execSQL("DROP TABLE IF EXISTS `capability_records`");
        db.execSQL("DROP TABLE IF EXISTS `scan_history`");
        db.execSQL("DROP TABLE IF EXISTS `settings_backups`");
        db.execSQL("DROP TABLE IF EXISTS `games`");
        db.execSQL("DROP TABLE IF EXISTS `game_decisions`");
        db.execSQL("DROP TABLE IF EXISTS `game_profiles`");
        db.execSQL("DROP TABLE IF EXISTS `game_sessions`");
        db.execSQL("DROP TABLE IF EXISTS `active_game_session`");
        db.execSQL("DROP TABLE IF EXISTS `optimization_transactions`");
        db.execSQL("DROP TABLE IF EXISTS `optimization_operation_records`");
        db.execSQL("DROP TABLE IF EXISTS `restore_points`");
        db.execSQL("DROP TABLE IF EXISTS `restore_point_values`");
        db.execSQL("DROP TABLE IF EXISTS `optimization_failures`");
        db.execSQL("DROP TABLE IF EXISTS `monitoring_samples`");
        db.execSQL("DROP TABLE IF EXISTS `session_summaries`");
        db.execSQL("DROP TABLE IF EXISTS `game_icon_cache_metadata`");
        db.execSQL("DROP TABLE IF EXISTS `booster_configurations`");
        db.execSQL("DROP TABLE IF EXISTS `renderer_compatibility`");
        db.execSQL("DROP TABLE IF EXISTS `game_overlay_profiles`");
        db.execSQL("DROP TABLE IF EXISTS `crosshair_presets`");
        db.execSQL("DROP TABLE IF EXISTS `provider_health`");
        db.execSQL("DROP TABLE IF EXISTS `provider_capability_cache`");
        // mCallbacks holds the callbacks registered on the builder, or null when none were added.
        // Callbacks hear about the destructive migration only after every table has been dropped.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a brand-new file and only forwards to registered callbacks.
      // It adds no tables or rows itself.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Runs each time a connection opens, after any create or migrate step and the identity
      // check.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Assigned before the remaining steps, so mDatabase already holds this connection when the
        // tracker and the callbacks are called.
        mDatabase = db;
        // SQLite leaves foreign-key enforcement off on each new connection. Without this
        // statement, the CASCADE clauses on optimization_operation_records, restore_points and
        // restore_point_values would do nothing, and rows pointing at missing parents could be
        // inserted. It runs before the callbacks, so their onOpen already sees enforcement.
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up Room's change tracking on this connection for the tables listed in
        // createInvalidationTracker.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Runs before migrations. No table created here is an FTS table, so this schema adds no FTS
      // sync triggers, and with none present the call drops nothing.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Left empty because nothing needs to run after migrations for this schema.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Builds the expected TableInfo for each table in a fixed order, reads the live table, and
      // returns a failure naming the first table that differs; tables after it are not checked.
      // Room turns a failure into an exception, so a migration that leaves any column, index or
      // foreign key out of step stops the database from opening.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // 14 is the column count of device_snapshots. It is only a sizing hint for the map, so a
        // wrong number affects speed, not the outcome of the check.
        final HashMap<String, TableInfo.Column> _columnsDeviceSnapshots = new HashMap<String, TableInfo.Column>(14);
        // Column arguments are name, declared type, not-null flag, primary-key position, default
        // value and origin. Position 1 marks the first key column and 0 a column outside the key.
        // A null default matches a CREATE statement that declares none.
        _columnsDeviceSnapshots.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceSnapshots.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceSnapshots.put("manufacturer", new TableInfo.Column("manufacturer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceSnapshots.put("model", new TableInfo.Column("model", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceSnapshots.put("androidVersion", new TableInfo.Column("androidVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The false not-null flag matches apiLevel having no NOT NULL in createAllTables. If the
        // two disagree, the comparison below fails.
        _columnsDeviceSnapshots.put("apiLevel", new TableInfo.Column("apiLevel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceSnapshots.put("buildFingerprint", new TableInfo.Column("buildFingerprint", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceSnapshots.put("totalRamBytes", new TableInfo.Column("totalRamBytes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceSnapshots.put("totalStorageBytes", new TableInfo.Column("totalStorageBytes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceSnapshots.put("batteryPercent", new TableInfo.Column("batteryPercent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceSnapshots.put("displayResolution", new TableInfo.Column("displayResolution", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceSnapshots.put("openGlVersion", new TableInfo.Column("openGlVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceSnapshots.put("vulkanVersion", new TableInfo.Column("vulkanVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceSnapshots.put("capabilitySummary", new TableInfo.Column("capabilitySummary", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // These empty sets declare that device_snapshots has no foreign keys and no indexes. An
        // index added to the CREATE but not added here would make the live table differ from the
        // expected one.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceSnapshots = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceSnapshots = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceSnapshots = new TableInfo("device_snapshots", _columnsDeviceSnapshots, _foreignKeysDeviceSnapshots, _indicesDeviceSnapshots);
        final TableInfo _existingDeviceSnapshots = TableInfo.read(db, "device_snapshots");
        // equals compares structure only, not row data, so the result never depends on what the
        // table holds.
        if (!_infoDeviceSnapshots.equals(_existingDeviceSnapshots)) {
          // The message names the table and its entity class, then prints the Expected and Found
          // descriptions so the two can be compared side by side.
          return new RoomOpenHelper.ValidationResult(false, "device_snapshots(com.lanvavel.app.data.database.DeviceSnapshotEntity).\n"
                  + " Expected:\n" + _infoDeviceSnapshots + "\n"
                  + " Found:\n" + _existingDeviceSnapshots);
        }
        // The same build, read and compare steps repeat for every table below; only the column,
        // foreign-key and index lists change from table to table.
        final HashMap<String, TableInfo.Column> _columnsActivityLogs = new HashMap<String, TableInfo.Column>(7);
        _columnsActivityLogs.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityLogs.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityLogs.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityLogs.put("severity", new TableInfo.Column("severity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityLogs.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityLogs.put("result", new TableInfo.Column("result", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityLogs.put("durationMs", new TableInfo.Column("durationMs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActivityLogs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActivityLogs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActivityLogs = new TableInfo("activity_logs", _columnsActivityLogs, _foreignKeysActivityLogs, _indicesActivityLogs);
        final TableInfo _existingActivityLogs = TableInfo.read(db, "activity_logs");
        if (!_infoActivityLogs.equals(_existingActivityLogs)) {
          return new RoomOpenHelper.ValidationResult(false, "activity_logs(com.lanvavel.app.data.database.ActivityLogEntity).\n"
                  + " Expected:\n" + _infoActivityLogs + "\n"
                  + " Found:\n" + _existingActivityLogs);
        }
        // snapshotId is the only nullable column, matching the CREATE statement, and the empty
        // foreign-key set confirms that no constraint links it to any other table.
        final HashMap<String, TableInfo.Column> _columnsCapabilityRecords = new HashMap<String, TableInfo.Column>(7);
        _columnsCapabilityRecords.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCapabilityRecords.put("snapshotId", new TableInfo.Column("snapshotId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCapabilityRecords.put("capabilityId", new TableInfo.Column("capabilityId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCapabilityRecords.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCapabilityRecords.put("reason", new TableInfo.Column("reason", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCapabilityRecords.put("access", new TableInfo.Column("access", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCapabilityRecords.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCapabilityRecords = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCapabilityRecords = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCapabilityRecords = new TableInfo("capability_records", _columnsCapabilityRecords, _foreignKeysCapabilityRecords, _indicesCapabilityRecords);
        final TableInfo _existingCapabilityRecords = TableInfo.read(db, "capability_records");
        if (!_infoCapabilityRecords.equals(_existingCapabilityRecords)) {
          return new RoomOpenHelper.ValidationResult(false, "capability_records(com.lanvavel.app.data.database.CapabilityRecordEntity).\n"
                  + " Expected:\n" + _infoCapabilityRecords + "\n"
                  + " Found:\n" + _existingCapabilityRecords);
        }
        final HashMap<String, TableInfo.Column> _columnsScanHistory = new HashMap<String, TableInfo.Column>(5);
        _columnsScanHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanHistory.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanHistory.put("result", new TableInfo.Column("result", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanHistory.put("durationMs", new TableInfo.Column("durationMs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanHistory.put("snapshotId", new TableInfo.Column("snapshotId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScanHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScanHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScanHistory = new TableInfo("scan_history", _columnsScanHistory, _foreignKeysScanHistory, _indicesScanHistory);
        final TableInfo _existingScanHistory = TableInfo.read(db, "scan_history");
        if (!_infoScanHistory.equals(_existingScanHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "scan_history(com.lanvavel.app.data.database.ScanHistoryEntity).\n"
                  + " Expected:\n" + _infoScanHistory + "\n"
                  + " Found:\n" + _existingScanHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsSettingsBackups = new HashMap<String, TableInfo.Column>(3);
        _columnsSettingsBackups.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingsBackups.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingsBackups.put("serializedSettings", new TableInfo.Column("serializedSettings", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSettingsBackups = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSettingsBackups = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSettingsBackups = new TableInfo("settings_backups", _columnsSettingsBackups, _foreignKeysSettingsBackups, _indicesSettingsBackups);
        final TableInfo _existingSettingsBackups = TableInfo.read(db, "settings_backups");
        if (!_infoSettingsBackups.equals(_existingSettingsBackups)) {
          return new RoomOpenHelper.ValidationResult(false, "settings_backups(com.lanvavel.app.data.database.SettingsBackupEntity).\n"
                  + " Expected:\n" + _infoSettingsBackups + "\n"
                  + " Found:\n" + _existingSettingsBackups);
        }
        // packageName takes key position 1 as the single-column TEXT primary key of games.
        final HashMap<String, TableInfo.Column> _columnsGames = new HashMap<String, TableInfo.Column>(12);
        _columnsGames.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("versionName", new TableInfo.Column("versionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("classification", new TableInfo.Column("classification", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("classificationSource", new TableInfo.Column("classificationSource", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("classificationReason", new TableInfo.Column("classificationReason", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("profileId", new TableInfo.Column("profileId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("detectionEnabled", new TableInfo.Column("detectionEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("installed", new TableInfo.Column("installed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("addedAt", new TableInfo.Column("addedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGames = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGames = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGames = new TableInfo("games", _columnsGames, _foreignKeysGames, _indicesGames);
        final TableInfo _existingGames = TableInfo.read(db, "games");
        if (!_infoGames.equals(_existingGames)) {
          return new RoomOpenHelper.ValidationResult(false, "games(com.lanvavel.app.data.database.GameEntity).\n"
                  + " Expected:\n" + _infoGames + "\n"
                  + " Found:\n" + _existingGames);
        }
        final HashMap<String, TableInfo.Column> _columnsGameDecisions = new HashMap<String, TableInfo.Column>(3);
        _columnsGameDecisions.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameDecisions.put("decision", new TableInfo.Column("decision", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameDecisions.put("decidedAt", new TableInfo.Column("decidedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGameDecisions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGameDecisions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGameDecisions = new TableInfo("game_decisions", _columnsGameDecisions, _foreignKeysGameDecisions, _indicesGameDecisions);
        final TableInfo _existingGameDecisions = TableInfo.read(db, "game_decisions");
        if (!_infoGameDecisions.equals(_existingGameDecisions)) {
          return new RoomOpenHelper.ValidationResult(false, "game_decisions(com.lanvavel.app.data.database.GameDecisionEntity).\n"
                  + " Expected:\n" + _infoGameDecisions + "\n"
                  + " Found:\n" + _existingGameDecisions);
        }
        final HashMap<String, TableInfo.Column> _columnsGameProfiles = new HashMap<String, TableInfo.Column>(10);
        // The declared type is part of the check: a live game_profiles table that typed id as
        // INTEGER would fail here even though the name matches.
        _columnsGameProfiles.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameProfiles.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameProfiles.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameProfiles.put("kind", new TableInfo.Column("kind", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameProfiles.put("targetFps", new TableInfo.Column("targetFps", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameProfiles.put("preferredRefreshRate", new TableInfo.Column("preferredRefreshRate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameProfiles.put("thermalPreference", new TableInfo.Column("thermalPreference", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameProfiles.put("batteryPreference", new TableInfo.Column("batteryPreference", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameProfiles.put("rendererPreference", new TableInfo.Column("rendererPreference", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameProfiles.put("notes", new TableInfo.Column("notes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGameProfiles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGameProfiles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGameProfiles = new TableInfo("game_profiles", _columnsGameProfiles, _foreignKeysGameProfiles, _indicesGameProfiles);
        final TableInfo _existingGameProfiles = TableInfo.read(db, "game_profiles");
        if (!_infoGameProfiles.equals(_existingGameProfiles)) {
          return new RoomOpenHelper.ValidationResult(false, "game_profiles(com.lanvavel.app.data.database.GameProfileEntity).\n"
                  + " Expected:\n" + _infoGameProfiles + "\n"
                  + " Found:\n" + _existingGameProfiles);
        }
        final HashMap<String, TableInfo.Column> _columnsGameSessions = new HashMap<String, TableInfo.Column>(12);
        _columnsGameSessions.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameSessions.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameSessions.put("gameLabel", new TableInfo.Column("gameLabel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameSessions.put("startedAt", new TableInfo.Column("startedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameSessions.put("endedAt", new TableInfo.Column("endedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameSessions.put("durationMs", new TableInfo.Column("durationMs", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameSessions.put("trackingSource", new TableInfo.Column("trackingSource", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameSessions.put("endReason", new TableInfo.Column("endReason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameSessions.put("profileId", new TableInfo.Column("profileId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameSessions.put("wasInterrupted", new TableInfo.Column("wasInterrupted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameSessions.put("wasRecovered", new TableInfo.Column("wasRecovered", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameSessions.put("possiblyInaccurate", new TableInfo.Column("possiblyInaccurate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGameSessions = new HashSet<TableInfo.ForeignKey>(0);
        // The three index entries carry the same names as the CREATE INDEX statements. false marks
        // them non-unique, and ASC is the order SQLite reports when none is written.
        final HashSet<TableInfo.Index> _indicesGameSessions = new HashSet<TableInfo.Index>(3);
        _indicesGameSessions.add(new TableInfo.Index("index_game_sessions_packageName", false, Arrays.asList("packageName"), Arrays.asList("ASC")));
        _indicesGameSessions.add(new TableInfo.Index("index_game_sessions_startedAt", false, Arrays.asList("startedAt"), Arrays.asList("ASC")));
        _indicesGameSessions.add(new TableInfo.Index("index_game_sessions_profileId", false, Arrays.asList("profileId"), Arrays.asList("ASC")));
        final TableInfo _infoGameSessions = new TableInfo("game_sessions", _columnsGameSessions, _foreignKeysGameSessions, _indicesGameSessions);
        final TableInfo _existingGameSessions = TableInfo.read(db, "game_sessions");
        if (!_infoGameSessions.equals(_existingGameSessions)) {
          return new RoomOpenHelper.ValidationResult(false, "game_sessions(com.lanvavel.app.data.database.GameSessionEntity).\n"
                  + " Expected:\n" + _infoGameSessions + "\n"
                  + " Found:\n" + _existingGameSessions);
        }
        final HashMap<String, TableInfo.Column> _columnsActiveGameSession = new HashMap<String, TableInfo.Column>(9);
        // singletonId is the INTEGER key at position 1, with no other key column.
        _columnsActiveGameSession.put("singletonId", new TableInfo.Column("singletonId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveGameSession.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveGameSession.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveGameSession.put("gameLabel", new TableInfo.Column("gameLabel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveGameSession.put("startedAt", new TableInfo.Column("startedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveGameSession.put("trackingSource", new TableInfo.Column("trackingSource", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveGameSession.put("profileId", new TableInfo.Column("profileId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveGameSession.put("lastConfirmedAt", new TableInfo.Column("lastConfirmedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveGameSession.put("interruptionStartedAt", new TableInfo.Column("interruptionStartedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActiveGameSession = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActiveGameSession = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActiveGameSession = new TableInfo("active_game_session", _columnsActiveGameSession, _foreignKeysActiveGameSession, _indicesActiveGameSession);
        final TableInfo _existingActiveGameSession = TableInfo.read(db, "active_game_session");
        if (!_infoActiveGameSession.equals(_existingActiveGameSession)) {
          return new RoomOpenHelper.ValidationResult(false, "active_game_session(com.lanvavel.app.data.database.ActiveGameSessionEntity).\n"
                  + " Expected:\n" + _infoActiveGameSession + "\n"
                  + " Found:\n" + _existingActiveGameSession);
        }
        // The capacity 17 matches the 17 columns of optimization_transactions.
        final HashMap<String, TableInfo.Column> _columnsOptimizationTransactions = new HashMap<String, TableInfo.Column>(17);
        _columnsOptimizationTransactions.put("transactionId", new TableInfo.Column("transactionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptimizationTransactions.put("profileId", new TableInfo.Column("profileId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptimizationTransactions.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptimizationTransactions.put("sessionId", new TableInfo.Column("sessionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptimizationTransactions.put("executionMode", new TableInfo.Column("executionMode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptimizationTransactions.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptimizationTransactions.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptimizationTransactions.put("startedAt", new TableInfo.Column("startedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptimizationTransactions.put("completedAt", new TableInfo.Column("completedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptimizationTransactions.put("restoredAt", new TableInfo.Column("restoredAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptimizationTransactions.put("expirationAt", new TableInfo.Column("expirationAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptimizationTransactions.put("operationCount", new TableInfo.Column("operationCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptimizationTransactions.put("successfulOperationCount", new TableInfo.Column("successfulOperationCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptimizationTransactions.put("failedOperationCount", new TableInfo.Column("failedOperationCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptimizationTransactions.put("restoredOperationCount", new TableInfo.Column("restoredOperationCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptimizationTransactions.put("initiatedBy", new TableInfo.Column("initiatedBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptimizationTransactions.put("failureReason", new TableInfo.Column("failureReason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOptimizationTransactions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOptimizationTransactions = new HashSet<TableInfo.Index>(5);
        _indicesOptimizationTransactions.add(new TableInfo.Index("index_optimization_transactions_state", false, Arrays.asList("state"), Arrays.asList("ASC")));
        _indicesOptimizationTransactions.add(new TableInfo.Index("index_optimization_transactions_packageName", false, Arrays.asList("packageName"), Arrays.asList("ASC")));
        _indicesOptimizationTransactions.add(new TableInfo.Index("index_optimization_transactions_sessionId", false, Arrays.asList("sessionId"), Arrays.asList("ASC")));
        _indicesOptimizationTransactions.add(new TableInfo.Index("index_optimization_transactions_createdAt", false, Arrays.asList("createdAt"), Arrays.asList("ASC")));
        // Column order inside a composite index counts: an index on (state, profileId) would not
        // equal this one, and validation would fail although both columns are the same.
        _indicesOptimizationTransactions.add(new TableInfo.Index("index_optimization_transactions_profileId_state", false, Arrays.asList("profileId", "state"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoOptimizationTransactions = new TableInfo("optimization_transactions", _columnsOptimizationTransactions, _foreignKeysOptimizationTransactions, _indicesOptimizationTransactions);
        final TableInfo _existingOptimizationTransactions = TableInfo.read(db, "optimization_transactions");
        if (!_infoOptimizationTransactions.equals(_existingOptimizationTransactions)) {
          return new RoomOpenHelper.ValidationResult(false, "optimization_transactions(com.lanvavel.app.data.database.OptimizationTransactionEntity).\n"
                  + " Expected:\n" + _infoOptimizationTransactions + "\n"
                  + " Found:\n" + _existingOptimizationTransactions);
        }
        final HashMap<String, TableInfo.Column> _columnsOptimizationOperationRecords = new HashMap<String, TableInfo.Column>(18);
        _columnsOptimizationOperationRecords.put("recordId", new TableInfo.Column("recordId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptimizationOperationRecords.put("transactionId", new TableInfo.Column("transactionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptimizationOperationRecords.put("operationId", new TableInfo.Column("operationId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptimizationOperationRecords.put("orderIndex", new TableInfo.Column("orderIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptimizationOperationRecords.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptimizationOperationRecords.put("originalValue", new TableInfo.Column("originalValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptimizationOperationRecords.put("requestedValue", new TableInfo.Column("requestedValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptimizationOperationRecords.put("appliedValue", new TableInfo.Column("appliedValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptimizationOperationRecords.put("verifiedValue", new TableInfo.Column("verifiedValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptimizationOperationRecords.put("restoredValue", new TableInfo.Column("restoredValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptimizationOperationRecords.put("startedAt", new TableInfo.Column("startedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptimizationOperationRecords.put("completedAt", new TableInfo.Column("completedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptimizationOperationRecords.put("restoredAt", new TableInfo.Column("restoredAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptimizationOperationRecords.put("durationMs", new TableInfo.Column("durationMs", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptimizationOperationRecords.put("errorCode", new TableInfo.Column("errorCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptimizationOperationRecords.put("errorMessage", new TableInfo.Column("errorMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptimizationOperationRecords.put("retryCount", new TableInfo.Column("retryCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptimizationOperationRecords.put("schemaVersion", new TableInfo.Column("schemaVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOptimizationOperationRecords = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are parent table, ON DELETE action, ON UPDATE action, child columns
        // and parent columns, in that order. Here CASCADE and NO ACTION mirror the clause in
        // createAllTables.
        _foreignKeysOptimizationOperationRecords.add(new TableInfo.ForeignKey("optimization_transactions", "CASCADE", "NO ACTION", Arrays.asList("transactionId"), Arrays.asList("transactionId")));
        final HashSet<TableInfo.Index> _indicesOptimizationOperationRecords = new HashSet<TableInfo.Index>(3);
        _indicesOptimizationOperationRecords.add(new TableInfo.Index("index_optimization_operation_records_transactionId", false, Arrays.asList("transactionId"), Arrays.asList("ASC")));
        _indicesOptimizationOperationRecords.add(new TableInfo.Index("index_optimization_operation_records_operationId", false, Arrays.asList("operationId"), Arrays.asList("ASC")));
        _indicesOptimizationOperationRecords.add(new TableInfo.Index("index_optimization_operation_records_state", false, Arrays.asList("state"), Arrays.asList("ASC")));
        final TableInfo _infoOptimizationOperationRecords = new TableInfo("optimization_operation_records", _columnsOptimizationOperationRecords, _foreignKeysOptimizationOperationRecords, _indicesOptimizationOperationRecords);
        final TableInfo _existingOptimizationOperationRecords = TableInfo.read(db, "optimization_operation_records");
        if (!_infoOptimizationOperationRecords.equals(_existingOptimizationOperationRecords)) {
          return new RoomOpenHelper.ValidationResult(false, "optimization_operation_records(com.lanvavel.app.data.database.OptimizationOperationRecordEntity).\n"
                  + " Expected:\n" + _infoOptimizationOperationRecords + "\n"
                  + " Found:\n" + _existingOptimizationOperationRecords);
        }
        final HashMap<String, TableInfo.Column> _columnsRestorePoints = new HashMap<String, TableInfo.Column>(13);
        _columnsRestorePoints.put("restorePointId", new TableInfo.Column("restorePointId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRestorePoints.put("transactionId", new TableInfo.Column("transactionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRestorePoints.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRestorePoints.put("profileId", new TableInfo.Column("profileId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRestorePoints.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRestorePoints.put("expiresAt", new TableInfo.Column("expiresAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRestorePoints.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRestorePoints.put("operationCount", new TableInfo.Column("operationCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRestorePoints.put("deviceFingerprintSnapshot", new TableInfo.Column("deviceFingerprintSnapshot", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRestorePoints.put("androidVersionSnapshot", new TableInfo.Column("androidVersionSnapshot", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRestorePoints.put("appVersionSnapshot", new TableInfo.Column("appVersionSnapshot", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRestorePoints.put("bootCountSnapshot", new TableInfo.Column("bootCountSnapshot", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRestorePoints.put("isAutomatic", new TableInfo.Column("isAutomatic", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRestorePoints = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysRestorePoints.add(new TableInfo.ForeignKey("optimization_transactions", "CASCADE", "NO ACTION", Arrays.asList("transactionId"), Arrays.asList("transactionId")));
        final HashSet<TableInfo.Index> _indicesRestorePoints = new HashSet<TableInfo.Index>(3);
        // true marks the transactionId index of restore_points unique. Removing UNIQUE from the
        // CREATE while keeping true here, or the reverse, would fail validation.
        _indicesRestorePoints.add(new TableInfo.Index("index_restore_points_transactionId", true, Arrays.asList("transactionId"), Arrays.asList("ASC")));
        _indicesRestorePoints.add(new TableInfo.Index("index_restore_points_state", false, Arrays.asList("state"), Arrays.asList("ASC")));
        _indicesRestorePoints.add(new TableInfo.Index("index_restore_points_createdAt", false, Arrays.asList("createdAt"), Arrays.asList("ASC")));
        final TableInfo _infoRestorePoints = new TableInfo("restore_points", _columnsRestorePoints, _foreignKeysRestorePoints, _indicesRestorePoints);
        final TableInfo _existingRestorePoints = TableInfo.read(db, "restore_points");
        if (!_infoRestorePoints.equals(_existingRestorePoints)) {
          return new RoomOpenHelper.ValidationResult(false, "restore_points(com.lanvavel.app.data.database.RestorePointEntity).\n"
                  + " Expected:\n" + _infoRestorePoints + "\n"
                  + " Found:\n" + _existingRestorePoints);
        }
        final HashMap<String, TableInfo.Column> _columnsRestorePointValues = new HashMap<String, TableInfo.Column>(5);
        _columnsRestorePointValues.put("restorePointId", new TableInfo.Column("restorePointId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Key positions 1 and 2 follow the order in PRIMARY KEY(restorePointId, operationId).
        // Swapping them in either place fails the check.
        _columnsRestorePointValues.put("operationId", new TableInfo.Column("operationId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRestorePointValues.put("originalValue", new TableInfo.Column("originalValue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRestorePointValues.put("appliedValue", new TableInfo.Column("appliedValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRestorePointValues.put("schemaVersion", new TableInfo.Column("schemaVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRestorePointValues = new HashSet<TableInfo.ForeignKey>(1);
        // restore_point_values references restore_points rather than optimization_transactions,
        // and that is what makes the cascade two levels deep.
        _foreignKeysRestorePointValues.add(new TableInfo.ForeignKey("restore_points", "CASCADE", "NO ACTION", Arrays.asList("restorePointId"), Arrays.asList("restorePointId")));
        final HashSet<TableInfo.Index> _indicesRestorePointValues = new HashSet<TableInfo.Index>(2);
        _indicesRestorePointValues.add(new TableInfo.Index("index_restore_point_values_restorePointId", false, Arrays.asList("restorePointId"), Arrays.asList("ASC")));
        _indicesRestorePointValues.add(new TableInfo.Index("index_restore_point_values_operationId", false, Arrays.asList("operationId"), Arrays.asList("ASC")));
        final TableInfo _infoRestorePointValues = new TableInfo("restore_point_values", _columnsRestorePointValues, _foreignKeysRestorePointValues, _indicesRestorePointValues);
        final TableInfo _existingRestorePointValues = TableInfo.read(db, "restore_point_values");
        if (!_infoRestorePointValues.equals(_existingRestorePointValues)) {
          return new RoomOpenHelper.ValidationResult(false, "restore_point_values(com.lanvavel.app.data.database.RestorePointValueEntity).\n"
                  + " Expected:\n" + _infoRestorePointValues + "\n"
                  + " Found:\n" + _existingRestorePointValues);
        }
        final HashMap<String, TableInfo.Column> _columnsOptimizationFailures = new HashMap<String, TableInfo.Column>(8);
        _columnsOptimizationFailures.put("failureId", new TableInfo.Column("failureId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Nullable and with no foreign-key entry, as in the CREATE statement.
        _columnsOptimizationFailures.put("transactionId", new TableInfo.Column("transactionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptimizationFailures.put("operationId", new TableInfo.Column("operationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptimizationFailures.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptimizationFailures.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptimizationFailures.put("retryable", new TableInfo.Column("retryable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptimizationFailures.put("rollbackRequired", new TableInfo.Column("rollbackRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptimizationFailures.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOptimizationFailures = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOptimizationFailures = new HashSet<TableInfo.Index>(2);
        _indicesOptimizationFailures.add(new TableInfo.Index("index_optimization_failures_transactionId", false, Arrays.asList("transactionId"), Arrays.asList("ASC")));
        _indicesOptimizationFailures.add(new TableInfo.Index("index_optimization_failures_createdAt", false, Arrays.asList("createdAt"), Arrays.asList("ASC")));
        final TableInfo _infoOptimizationFailures = new TableInfo("optimization_failures", _columnsOptimizationFailures, _foreignKeysOptimizationFailures, _indicesOptimizationFailures);
        final TableInfo _existingOptimizationFailures = TableInfo.read(db, "optimization_failures");
        if (!_infoOptimizationFailures.equals(_existingOptimizationFailures)) {
          return new RoomOpenHelper.ValidationResult(false, "optimization_failures(com.lanvavel.app.data.database.OptimizationFailureEntity).\n"
                  + " Expected:\n" + _infoOptimizationFailures + "\n"
                  + " Found:\n" + _existingOptimizationFailures);
        }
        final HashMap<String, TableInfo.Column> _columnsMonitoringSamples = new HashMap<String, TableInfo.Column>(14);
        _columnsMonitoringSamples.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonitoringSamples.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonitoringSamples.put("capturedAt", new TableInfo.Column("capturedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // batteryPercent is REAL in this table but INTEGER in device_snapshots. Each table is
        // checked only against its own declaration, so the shared name causes no conflict.
        _columnsMonitoringSamples.put("batteryPercent", new TableInfo.Column("batteryPercent", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonitoringSamples.put("batteryTemperatureC", new TableInfo.Column("batteryTemperatureC", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonitoringSamples.put("batteryCurrentMa", new TableInfo.Column("batteryCurrentMa", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonitoringSamples.put("thermalStatus", new TableInfo.Column("thermalStatus", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonitoringSamples.put("availableMemoryMb", new TableInfo.Column("availableMemoryMb", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonitoringSamples.put("memoryPressure", new TableInfo.Column("memoryPressure", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonitoringSamples.put("freeStorageMb", new TableInfo.Column("freeStorageMb", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonitoringSamples.put("networkType", new TableInfo.Column("networkType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonitoringSamples.put("networkValidated", new TableInfo.Column("networkValidated", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonitoringSamples.put("networkMetered", new TableInfo.Column("networkMetered", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonitoringSamples.put("latencyMs", new TableInfo.Column("latencyMs", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMonitoringSamples = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMonitoringSamples = new HashSet<TableInfo.Index>(2);
        _indicesMonitoringSamples.add(new TableInfo.Index("index_monitoring_samples_sessionId", false, Arrays.asList("sessionId"), Arrays.asList("ASC")));
        _indicesMonitoringSamples.add(new TableInfo.Index("index_monitoring_samples_capturedAt", false, Arrays.asList("capturedAt"), Arrays.asList("ASC")));
        final TableInfo _infoMonitoringSamples = new TableInfo("monitoring_samples", _columnsMonitoringSamples, _foreignKeysMonitoringSamples, _indicesMonitoringSamples);
        final TableInfo _existingMonitoringSamples = TableInfo.read(db, "monitoring_samples");
        if (!_infoMonitoringSamples.equals(_existingMonitoringSamples)) {
          return new RoomOpenHelper.ValidationResult(false, "monitoring_samples(com.lanvavel.app.data.database.MonitoringSampleEntity).\n"
                  + " Expected:\n" + _infoMonitoringSamples + "\n"
                  + " Found:\n" + _existingMonitoringSamples);
        }
        // The capacity 16 matches the columns of session_summaries, of which only sessionId is a
        // key.
        final HashMap<String, TableInfo.Column> _columnsSessionSummaries = new HashMap<String, TableInfo.Column>(16);
        _columnsSessionSummaries.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionSummaries.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionSummaries.put("endedAt", new TableInfo.Column("endedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionSummaries.put("sampleCount", new TableInfo.Column("sampleCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionSummaries.put("condition", new TableInfo.Column("condition", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionSummaries.put("dataQuality", new TableInfo.Column("dataQuality", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionSummaries.put("batteryStart", new TableInfo.Column("batteryStart", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionSummaries.put("batteryEnd", new TableInfo.Column("batteryEnd", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionSummaries.put("batteryDrainPercent", new TableInfo.Column("batteryDrainPercent", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionSummaries.put("maxBatteryTemperatureC", new TableInfo.Column("maxBatteryTemperatureC", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionSummaries.put("maxThermalStatus", new TableInfo.Column("maxThermalStatus", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionSummaries.put("lowMemorySamples", new TableInfo.Column("lowMemorySamples", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionSummaries.put("averageLatencyMs", new TableInfo.Column("averageLatencyMs", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionSummaries.put("p95LatencyMs", new TableInfo.Column("p95LatencyMs", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionSummaries.put("jitterMs", new TableInfo.Column("jitterMs", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionSummaries.put("recommendations", new TableInfo.Column("recommendations", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessionSummaries = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSessionSummaries = new HashSet<TableInfo.Index>(2);
        _indicesSessionSummaries.add(new TableInfo.Index("index_session_summaries_packageName", false, Arrays.asList("packageName"), Arrays.asList("ASC")));
        _indicesSessionSummaries.add(new TableInfo.Index("index_session_summaries_endedAt", false, Arrays.asList("endedAt"), Arrays.asList("ASC")));
        final TableInfo _infoSessionSummaries = new TableInfo("session_summaries", _columnsSessionSummaries, _foreignKeysSessionSummaries, _indicesSessionSummaries);
        final TableInfo _existingSessionSummaries = TableInfo.read(db, "session_summaries");
        if (!_infoSessionSummaries.equals(_existingSessionSummaries)) {
          return new RoomOpenHelper.ValidationResult(false, "session_summaries(com.lanvavel.app.data.database.SessionSummaryEntity).\n"
                  + " Expected:\n" + _infoSessionSummaries + "\n"
                  + " Found:\n" + _existingSessionSummaries);
        }
        final HashMap<String, TableInfo.Column> _columnsGameIconCacheMetadata = new HashMap<String, TableInfo.Column>(4);
        _columnsGameIconCacheMetadata.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameIconCacheMetadata.put("cacheKey", new TableInfo.Column("cacheKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameIconCacheMetadata.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameIconCacheMetadata.put("sizeBytes", new TableInfo.Column("sizeBytes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGameIconCacheMetadata = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGameIconCacheMetadata = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGameIconCacheMetadata = new TableInfo("game_icon_cache_metadata", _columnsGameIconCacheMetadata, _foreignKeysGameIconCacheMetadata, _indicesGameIconCacheMetadata);
        final TableInfo _existingGameIconCacheMetadata = TableInfo.read(db, "game_icon_cache_metadata");
        if (!_infoGameIconCacheMetadata.equals(_existingGameIconCacheMetadata)) {
          return new RoomOpenHelper.ValidationResult(false, "game_icon_cache_metadata(com.lanvavel.app.data.database.GameIconCacheMetadataEntity).\n"
                  + " Expected:\n" + _infoGameIconCacheMetadata + "\n"
                  + " Found:\n" + _existingGameIconCacheMetadata);
        }
        final HashMap<String, TableInfo.Column> _columnsBoosterConfigurations = new HashMap<String, TableInfo.Column>(17);
        _columnsBoosterConfigurations.put("configurationId", new TableInfo.Column("configurationId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoosterConfigurations.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoosterConfigurations.put("deviceFingerprint", new TableInfo.Column("deviceFingerprint", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoosterConfigurations.put("profileId", new TableInfo.Column("profileId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoosterConfigurations.put("gameVersion", new TableInfo.Column("gameVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoosterConfigurations.put("androidVersion", new TableInfo.Column("androidVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoosterConfigurations.put("renderer", new TableInfo.Column("renderer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoosterConfigurations.put("renderScale", new TableInfo.Column("renderScale", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoosterConfigurations.put("targetFps", new TableInfo.Column("targetFps", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoosterConfigurations.put("gameMode", new TableInfo.Column("gameMode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoosterConfigurations.put("memoryMode", new TableInfo.Column("memoryMode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoosterConfigurations.put("thermalMode", new TableInfo.Column("thermalMode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoosterConfigurations.put("testedSessions", new TableInfo.Column("testedSessions", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoosterConfigurations.put("successCount", new TableInfo.Column("successCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoosterConfigurations.put("restoreSuccessCount", new TableInfo.Column("restoreSuccessCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoosterConfigurations.put("stabilityScore", new TableInfo.Column("stabilityScore", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoosterConfigurations.put("lastTestedAt", new TableInfo.Column("lastTestedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBoosterConfigurations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBoosterConfigurations = new HashSet<TableInfo.Index>(2);
        _indicesBoosterConfigurations.add(new TableInfo.Index("index_booster_configurations_packageName", false, Arrays.asList("packageName"), Arrays.asList("ASC")));
        // The unique three-column index lists its columns, with three ASC orders, in the same
        // sequence as the CREATE statement.
        _indicesBoosterConfigurations.add(new TableInfo.Index("index_booster_configurations_packageName_deviceFingerprint_profileId", true, Arrays.asList("packageName", "deviceFingerprint", "profileId"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoBoosterConfigurations = new TableInfo("booster_configurations", _columnsBoosterConfigurations, _foreignKeysBoosterConfigurations, _indicesBoosterConfigurations);
        final TableInfo _existingBoosterConfigurations = TableInfo.read(db, "booster_configurations");
        if (!_infoBoosterConfigurations.equals(_existingBoosterConfigurations)) {
          return new RoomOpenHelper.ValidationResult(false, "booster_configurations(com.lanvavel.app.data.database.BoosterConfigurationEntity).\n"
                  + " Expected:\n" + _infoBoosterConfigurations + "\n"
                  + " Found:\n" + _existingBoosterConfigurations);
        }
        final HashMap<String, TableInfo.Column> _columnsRendererCompatibility = new HashMap<String, TableInfo.Column>(12);
        _columnsRendererCompatibility.put("compatibilityId", new TableInfo.Column("compatibilityId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRendererCompatibility.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRendererCompatibility.put("deviceFingerprint", new TableInfo.Column("deviceFingerprint", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRendererCompatibility.put("gameVersion", new TableInfo.Column("gameVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRendererCompatibility.put("androidVersion", new TableInfo.Column("androidVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRendererCompatibility.put("gpuDriverVersion", new TableInfo.Column("gpuDriverVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRendererCompatibility.put("renderer", new TableInfo.Column("renderer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRendererCompatibility.put("launchSucceeded", new TableInfo.Column("launchSucceeded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRendererCompatibility.put("crashDetected", new TableInfo.Column("crashDetected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The false flag matches the CREATE statement, which allows NULL in userConfirmed.
        _columnsRendererCompatibility.put("userConfirmed", new TableInfo.Column("userConfirmed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRendererCompatibility.put("verdict", new TableInfo.Column("verdict", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRendererCompatibility.put("testedAt", new TableInfo.Column("testedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRendererCompatibility = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRendererCompatibility = new HashSet<TableInfo.Index>(1);
        _indicesRendererCompatibility.add(new TableInfo.Index("index_renderer_compatibility_packageName", false, Arrays.asList("packageName"), Arrays.asList("ASC")));
        final TableInfo _infoRendererCompatibility = new TableInfo("renderer_compatibility", _columnsRendererCompatibility, _foreignKeysRendererCompatibility, _indicesRendererCompatibility);
        final TableInfo _existingRendererCompatibility = TableInfo.read(db, "renderer_compatibility");
        if (!_infoRendererCompatibility.equals(_existingRendererCompatibility)) {
          return new RoomOpenHelper.ValidationResult(false, "renderer_compatibility(com.lanvavel.app.data.database.RendererCompatibilityEntity).\n"
                  + " Expected:\n" + _infoRendererCompatibility + "\n"
                  + " Found:\n" + _existingRendererCompatibility);
        }
        // One entry for each of the 25 columns of game_overlay_profiles, all with the not-null
        // flag set to true.
        final HashMap<String, TableInfo.Column> _columnsGameOverlayProfiles = new HashMap<String, TableInfo.Column>(25);
        _columnsGameOverlayProfiles.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameOverlayProfiles.put("sidebarEnabled", new TableInfo.Column("sidebarEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameOverlayProfiles.put("handleSide", new TableInfo.Column("handleSide", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameOverlayProfiles.put("handleY", new TableInfo.Column("handleY", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameOverlayProfiles.put("handleOpacity", new TableInfo.Column("handleOpacity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameOverlayProfiles.put("autoHide", new TableInfo.Column("autoHide", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameOverlayProfiles.put("compactMode", new TableInfo.Column("compactMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameOverlayProfiles.put("preferredPanelTab", new TableInfo.Column("preferredPanelTab", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameOverlayProfiles.put("crosshairEnabled", new TableInfo.Column("crosshairEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameOverlayProfiles.put("crosshairAutoShow", new TableInfo.Column("crosshairAutoShow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameOverlayProfiles.put("crosshairDesignId", new TableInfo.Column("crosshairDesignId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The declared type must be INTEGER; a migration that stored colours as TEXT would fail
        // validation here.
        _columnsGameOverlayProfiles.put("crosshairArgbColor", new TableInfo.Column("crosshairArgbColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameOverlayProfiles.put("portraitX", new TableInfo.Column("portraitX", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameOverlayProfiles.put("portraitY", new TableInfo.Column("portraitY", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameOverlayProfiles.put("landscapeX", new TableInfo.Column("landscapeX", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameOverlayProfiles.put("landscapeY", new TableInfo.Column("landscapeY", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameOverlayProfiles.put("reverseLandscapeX", new TableInfo.Column("reverseLandscapeX", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameOverlayProfiles.put("reverseLandscapeY", new TableInfo.Column("reverseLandscapeY", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameOverlayProfiles.put("separateOrientationPositions", new TableInfo.Column("separateOrientationPositions", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameOverlayProfiles.put("crosshairSizeDp", new TableInfo.Column("crosshairSizeDp", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameOverlayProfiles.put("crosshairThicknessDp", new TableInfo.Column("crosshairThicknessDp", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameOverlayProfiles.put("crosshairGapDp", new TableInfo.Column("crosshairGapDp", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameOverlayProfiles.put("crosshairOpacity", new TableInfo.Column("crosshairOpacity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameOverlayProfiles.put("crosshairRotationDegrees", new TableInfo.Column("crosshairRotationDegrees", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameOverlayProfiles.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGameOverlayProfiles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGameOverlayProfiles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGameOverlayProfiles = new TableInfo("game_overlay_profiles", _columnsGameOverlayProfiles, _foreignKeysGameOverlayProfiles, _indicesGameOverlayProfiles);
        final TableInfo _existingGameOverlayProfiles = TableInfo.read(db, "game_overlay_profiles");
        if (!_infoGameOverlayProfiles.equals(_existingGameOverlayProfiles)) {
          return new RoomOpenHelper.ValidationResult(false, "game_overlay_profiles(com.lanvavel.app.data.database.GameOverlayProfileEntity).\n"
                  + " Expected:\n" + _infoGameOverlayProfiles + "\n"
                  + " Found:\n" + _existingGameOverlayProfiles);
        }
        final HashMap<String, TableInfo.Column> _columnsCrosshairPresets = new HashMap<String, TableInfo.Column>(10);
        _columnsCrosshairPresets.put("presetId", new TableInfo.Column("presetId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrosshairPresets.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrosshairPresets.put("designId", new TableInfo.Column("designId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrosshairPresets.put("argbColor", new TableInfo.Column("argbColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrosshairPresets.put("sizeDp", new TableInfo.Column("sizeDp", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrosshairPresets.put("thicknessDp", new TableInfo.Column("thicknessDp", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrosshairPresets.put("gapDp", new TableInfo.Column("gapDp", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrosshairPresets.put("opacity", new TableInfo.Column("opacity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrosshairPresets.put("rotationDegrees", new TableInfo.Column("rotationDegrees", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrosshairPresets.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCrosshairPresets = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCrosshairPresets = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCrosshairPresets = new TableInfo("crosshair_presets", _columnsCrosshairPresets, _foreignKeysCrosshairPresets, _indicesCrosshairPresets);
        final TableInfo _existingCrosshairPresets = TableInfo.read(db, "crosshair_presets");
        if (!_infoCrosshairPresets.equals(_existingCrosshairPresets)) {
          return new RoomOpenHelper.ValidationResult(false, "crosshair_presets(com.lanvavel.app.data.database.CrosshairPresetEntity).\n"
                  + " Expected:\n" + _infoCrosshairPresets + "\n"
                  + " Found:\n" + _existingCrosshairPresets);
        }
        final HashMap<String, TableInfo.Column> _columnsProviderHealth = new HashMap<String, TableInfo.Column>(10);
        _columnsProviderHealth.put("provider", new TableInfo.Column("provider", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProviderHealth.put("successCount", new TableInfo.Column("successCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProviderHealth.put("verificationSuccessCount", new TableInfo.Column("verificationSuccessCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProviderHealth.put("restoreSuccessCount", new TableInfo.Column("restoreSuccessCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProviderHealth.put("binderDeathCount", new TableInfo.Column("binderDeathCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProviderHealth.put("timeoutCount", new TableInfo.Column("timeoutCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProviderHealth.put("averageLatencyMs", new TableInfo.Column("averageLatencyMs", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProviderHealth.put("recentFailures", new TableInfo.Column("recentFailures", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // circuitOpenUntil is the only nullable INTEGER in provider_health; averageLatencyMs is
        // the only nullable REAL.
        _columnsProviderHealth.put("circuitOpenUntil", new TableInfo.Column("circuitOpenUntil", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProviderHealth.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProviderHealth = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProviderHealth = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProviderHealth = new TableInfo("provider_health", _columnsProviderHealth, _foreignKeysProviderHealth, _indicesProviderHealth);
        final TableInfo _existingProviderHealth = TableInfo.read(db, "provider_health");
        if (!_infoProviderHealth.equals(_existingProviderHealth)) {
          return new RoomOpenHelper.ValidationResult(false, "provider_health(com.lanvavel.app.data.database.ProviderHealthEntity).\n"
                  + " Expected:\n" + _infoProviderHealth + "\n"
                  + " Found:\n" + _existingProviderHealth);
        }
        final HashMap<String, TableInfo.Column> _columnsProviderCapabilityCache = new HashMap<String, TableInfo.Column>(9);
        _columnsProviderCapabilityCache.put("provider", new TableInfo.Column("provider", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // capability takes key position 2, after provider at position 1, mirroring PRIMARY
        // KEY(provider, capability).
        _columnsProviderCapabilityCache.put("capability", new TableInfo.Column("capability", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProviderCapabilityCache.put("supported", new TableInfo.Column("supported", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProviderCapabilityCache.put("deviceFingerprint", new TableInfo.Column("deviceFingerprint", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProviderCapabilityCache.put("androidSdk", new TableInfo.Column("androidSdk", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProviderCapabilityCache.put("appVersion", new TableInfo.Column("appVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProviderCapabilityCache.put("providerIdentity", new TableInfo.Column("providerIdentity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProviderCapabilityCache.put("providerInstance", new TableInfo.Column("providerInstance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProviderCapabilityCache.put("checkedAt", new TableInfo.Column("checkedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProviderCapabilityCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProviderCapabilityCache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProviderCapabilityCache = new TableInfo("provider_capability_cache", _columnsProviderCapabilityCache, _foreignKeysProviderCapabilityCache, _indicesProviderCapabilityCache);
        final TableInfo _existingProviderCapabilityCache = TableInfo.read(db, "provider_capability_cache");
        if (!_infoProviderCapabilityCache.equals(_existingProviderCapabilityCache)) {
          return new RoomOpenHelper.ValidationResult(false, "provider_capability_cache(com.lanvavel.app.data.database.ProviderCapabilityCacheEntity).\n"
                  + " Expected:\n" + _infoProviderCapabilityCache + "\n"
                  + " Found:\n" + _existingProviderCapabilityCache);
        }
        // Reached only when every table matched. The message is null because nothing is reported
        // on success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f14de56d0ce7d3612ca15acf21b34b45", "f703b14f9c918c0779a77b0c647bbfc1");
    // config.name is the file name given to the Room builder. A null name gives an in-memory
    // database with SupportSQLiteOpenHelper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the Room configuration; whichever factory was set there builds the
    // helper that will call _openCallback.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Room calls this to build the tracker that tells observers when the listed tables change.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because no table here has a shadow table that would need mapping to another name.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because this database declares no views. A view would list the tables it reads, so
    // that changes to those tables reach its observers.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The names must match the tables in createAllTables exactly, because the tracker checks
    // observed names against this list; an observer on a table not listed here is rejected.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "device_snapshots","activity_logs","capability_records","scan_history","settings_backups","games","game_decisions","game_profiles","game_sessions","active_game_session","optimization_transactions","optimization_operation_records","restore_points","restore_point_values","optimization_failures","monitoring_samples","session_summaries","game_icon_cache_metadata","booster_configurations","renderer_compatibility","game_overlay_profiles","crosshair_presets","provider_health","provider_capability_cache");
  }

  // Deletes every row of every app table in one transaction, then compacts the file. Table
  // definitions, indexes and room_master_table stay in place.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed on the
    // builder, because the deletes and the VACUUM can take a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // With this flag true, foreign-key checks are deferred inside the transaction instead of
    // foreign keys being switched off around it.
    final boolean _supportsDeferForeignKeys = true;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      // The transaction makes the deletes all-or-nothing. If any DELETE throws,
      // setTransactionSuccessful is skipped and endTransaction rolls everything back.
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // defer_foreign_keys delays violation checks until commit, and SQLite clears the setting
        // when each transaction ends. It must therefore be set after beginTransaction to cover
        // these deletes.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // DELETE without WHERE removes rows but leaves the AUTOINCREMENT counters in
      // sqlite_sequence. After a clear, device_snapshots, activity_logs, capability_records,
      // scan_history, settings_backups and monitoring_samples keep numbering from their old
      // highest id.
      _db.execSQL("DELETE FROM `device_snapshots`");
      _db.execSQL("DELETE FROM `activity_logs`");
      _db.execSQL("DELETE FROM `capability_records`");
      _db.execSQL("DELETE FROM `scan_history`");
      _db.execSQL("DELETE FROM `settings_backups`");
      _db.execSQL("DELETE FROM `games`");
      _db.execSQL("DELETE FROM `game_decisions`");
      _db.execSQL("DELETE FROM `game_profiles`");
      _db.execSQL("DELETE FROM `game_sessions`");
      _db.execSQL("DELETE FROM `active_game_session`");
      // With foreign keys on, deleting transactions cascades at once into
      // optimization_operation_records and restore_points, and from there into
      // restore_point_values. The child DELETEs that follow then clear whatever rows remain.
      _db.execSQL("DELETE FROM `optimization_transactions`");
      _db.execSQL("DELETE FROM `optimization_operation_records`");
      _db.execSQL("DELETE FROM `restore_points`");
      _db.execSQL("DELETE FROM `restore_point_values`");
      _db.execSQL("DELETE FROM `optimization_failures`");
      _db.execSQL("DELETE FROM `monitoring_samples`");
      _db.execSQL("DELETE FROM `session_summaries`");
      _db.execSQL("DELETE FROM `game_icon_cache_metadata`");
      _db.execSQL("DELETE FROM `booster_configurations`");
      _db.execSQL("DELETE FROM `renderer_compatibility`");
      _db.execSQL("DELETE FROM `game_overlay_profiles`");
      _db.execSQL("DELETE FROM `crosshair_presets`");
      _db.execSQL("DELETE FROM `provider_health`");
      _db.execSQL("DELETE FROM `provider_capability_cache`");
      // Marks success only after all 24 deletes have run; an exception before this point leaves
      // the transaction to roll back.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not a DELETE threw, and either commits or rolls back.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A full checkpoint copies the write-ahead log into the main file before VACUUM. The
      // returned cursor is closed at once without its row being read.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If clearAllTables was called within a caller's
      // open transaction, endTransaction ended only the nested level, inTransaction stays true,
      // and the vacuum is skipped rather than failing.
      if (!_db.inTransaction()) {
        // Rebuilds the file so that pages freed by the deletes are released and the file can
        // shrink.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its generated implementation needs. Room
  // compares this map with the converters supplied to the builder when it sets up the database.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LanvavelDao.class, LanvavelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GameDao.class, GameDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OptimizationDao.class, OptimizationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MonitoringDao.class, MonitoringDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OverlayDao.class, OverlayDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AccessDao.class, AccessDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Empty because no auto-migration in this database needs a spec class.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list, so there are no auto-migrations. Moving a file from an older version to
  // the current one relies only on migrations given to the builder, or on a destructive fallback
  // if one was enabled.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked locking. The unlocked read serves every call after the first. The second check
  // under the lock ensures that two threads racing on the first call build only one
  // LanvavelDao_Impl. All six getters lock on this database object, so the first creation of
  // different DAOs is serialised.
  @Override
  public LanvavelDao dao() {
    if (_lanvavelDao != null) {
      return _lanvavelDao;
    } else {
      synchronized(this) {
        if(_lanvavelDao == null) {
          // The DAO is constructed with this database instance, so each LanvavelDatabase_Impl has
          // its own DAO objects.
          _lanvavelDao = new LanvavelDao_Impl(this);
        }
        // Returned from inside the lock, so a thread that lost the race gets the instance the
        // winning thread assigned.
        return _lanvavelDao;
      }
    }
  }

  // Same double-checked pattern as dao(). A call that finds _gameDao already set takes no lock at
  // all.
  @Override
  public GameDao gameDao() {
    if (_gameDao != null) {
      return _gameDao;
    } else {
      synchronized(this) {
        // The second null check is what stops a thread that waited on the lock from overwriting an
        // instance another thread already stored.
        if(_gameDao == null) {
          _gameDao = new GameDao_Impl(this);
        }
        return _gameDao;
      }
    }
  }

  // Once created, the same OptimizationDao_Impl is returned on every call. Nothing here clears it,
  // so it lives as long as this database object.
  @Override
  public OptimizationDao optimizationDao() {
    if (_optimizationDao != null) {
      return _optimizationDao;
    } else {
      synchronized(this) {
        if(_optimizationDao == null) {
          _optimizationDao = new OptimizationDao_Impl(this);
        }
        return _optimizationDao;
      }
    }
  }

  // If the MonitoringDao_Impl constructor throws, the exception propagates, the field stays null,
  // and the next call tries again.
  @Override
  public MonitoringDao monitoringDao() {
    if (_monitoringDao != null) {
      return _monitoringDao;
    } else {
      synchronized(this) {
        if(_monitoringDao == null) {
          _monitoringDao = new MonitoringDao_Impl(this);
        }
        return _monitoringDao;
      }
    }
  }

  // The unlocked branch returns without touching the monitor, so after the first call concurrent
  // callers never contend here.
  @Override
  public OverlayDao overlayDao() {
    if (_overlayDao != null) {
      return _overlayDao;
    } else {
      synchronized(this) {
        if(_overlayDao == null) {
          _overlayDao = new OverlayDao_Impl(this);
        }
        return _overlayDao;
      }
    }
  }

  // Like the other getters, it never returns null: the locked branch assigns the field before
  // returning it.
  @Override
  public AccessDao accessDao() {
    if (_accessDao != null) {
      return _accessDao;
    } else {
      synchronized(this) {
        if(_accessDao == null) {
          _accessDao = new AccessDao_Impl(this);
        }
        return _accessDao;
      }
    }
  }
}
