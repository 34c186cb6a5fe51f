/*
 * Stores and reads the records of optimization runs in SQLite through Room: transactions, their
 * per-operation records, restore points with their saved values, failures, and per-device renderer
 * and booster test results. The constructor builds insert adapters, update adapters and two shared
 * SQL statements once, and later calls reuse them. Each write is a suspend call that wraps one
 * statement or one batch in a database transaction, so an exception leaves no partial rows behind.
 * Reads come back either as one-shot suspend queries or as Flows that run their query again
 * whenever Room sees a write to the queried table. Private cursor converters turn each result row
 * back into an entity for both kinds of read.
 */
package com.lanvavel.app.data.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of OptimizationDao over optimization_transactions, optimization_operation_records,
 * restore_points, restore_point_values, optimization_failures, renderer_compatibility and
 * booster_configurations. A transaction is active while its state is none of the terminal states
 * CANCELLED, FAILED, RESTORED and RESTORED_AFTER_FAILURE.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OptimizationDao_Impl implements OptimizationDao {
  // Every adapter, shared statement and query in the class runs against this database. The
  // constructor hands it to each adapter, so they all use the same Room instance and the same
  // invalidation tracker that drives the Flows.
  private final RoomDatabase __db;

  // Reused by insertTransaction on every call. It holds one compiled statement; Room lends out the
  // cached statement when it is free and compiles a new one when another call is already using it.
  private final EntityInsertionAdapter<OptimizationTransactionEntity> __insertionAdapterOfOptimizationTransactionEntity;

  // Used only by updateTransaction. It writes every column of the row, unlike the narrower
  // statement that updateTransactionState uses.
  private final EntityDeletionOrUpdateAdapter<OptimizationTransactionEntity> __updateAdapterOfOptimizationTransactionEntity;

  // Holds the single-parameter DELETE for deleteCompletedBefore. The cutoff is bound again each
  // time the statement is acquired, so a value from an earlier call never carries over.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCompletedBefore;

  // Holds the four-parameter UPDATE for updateTransactionState. It changes state, failureReason
  // and completedAt and leaves the other 14 of the 17 transaction columns untouched.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTransactionState;

  // Inserts operation records, either one at a time or, in insertRecords, a whole list inside a
  // single database transaction.
  private final EntityInsertionAdapter<OptimizationOperationRecordEntity> __insertionAdapterOfOptimizationOperationRecordEntity;

  private final EntityDeletionOrUpdateAdapter<OptimizationOperationRecordEntity> __updateAdapterOfOptimizationOperationRecordEntity;

  // The restore point insert and update adapters both key on restorePointId. The lookup in
  // restorePoint goes by transactionId instead.
  private final EntityInsertionAdapter<RestorePointEntity> __insertionAdapterOfRestorePointEntity;

  private final EntityDeletionOrUpdateAdapter<RestorePointEntity> __updateAdapterOfRestorePointEntity;

  // Insert-only. The class has no update path for restore_point_values, so a saved value can be
  // read back through restoreValues but not edited here.
  private final EntityInsertionAdapter<RestorePointValueEntity> __insertionAdapterOfRestorePointValueEntity;

  // Used as an upsert by upsertRendererCompatibility. Its INSERT OR REPLACE removes any
  // conflicting row and writes the new one in its place.
  private final EntityInsertionAdapter<RendererCompatibilityEntity> __insertionAdapterOfRendererCompatibilityEntity;

  // Used as an upsert by upsertBoosterConfiguration, with the same replace-on-conflict behavior as
  // the renderer compatibility adapter.
  private final EntityInsertionAdapter<BoosterConfigurationEntity> __insertionAdapterOfBoosterConfigurationEntity;

  // Failures are only written by this class. Its conflict rule is ABORT, so a second insert with
  // an existing failureId throws instead of replacing the row.
  private final EntityInsertionAdapter<OptimizationFailureEntity> __insertionAdapterOfOptimizationFailureEntity;

  // Builds every adapter and shared statement up front. Each one holds only its SQL text and
  // binding logic, and no SQLite statement is compiled until a call first acquires it.
  public OptimizationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOptimizationTransactionEntity = new EntityInsertionAdapter<OptimizationTransactionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The order of this column list sets the placeholder numbers. The bind method below must
        // follow it exactly: transactionId is 1, state is 6, createdAt is 7 and failureReason is
        // 17. Reordering either side without the other stores values in the wrong columns.
        return "INSERT OR ABORT INTO `optimization_transactions` (`transactionId`,`profileId`,`packageName`,`sessionId`,`executionMode`,`state`,`createdAt`,`startedAt`,`completedAt`,`restoredAt`,`expirationAt`,`operationCount`,`successfulOperationCount`,`failedOperationCount`,`restoredOperationCount`,`initiatedBy`,`failureReason`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final OptimizationTransactionEntity entity) {
        // Non-null fields are bound directly. Each nullable field is checked first and bound with
        // bindNull, because the Android bindString and bindLong calls accept no Java null.
        statement.bindString(1, entity.getTransactionId());
        if (entity.getProfileId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getProfileId());
        }
        if (entity.getPackageName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPackageName());
        }
        if (entity.getSessionId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSessionId());
        }
        statement.bindString(5, entity.getExecutionMode());
        statement.bindString(6, entity.getState());
        // createdAt is a primitive long and is always bound. startedAt, completedAt, restoredAt
        // and expirationAt are boxed, so a transaction that has not started yet stores NULL for
        // startedAt, and the converter reads it back as null.
        statement.bindLong(7, entity.getCreatedAt());
        if (entity.getStartedAt() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getStartedAt());
        }
        if (entity.getCompletedAt() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getCompletedAt());
        }
        if (entity.getRestoredAt() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getRestoredAt());
        }
        if (entity.getExpirationAt() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getExpirationAt());
        }
        // The four counters are ints widened to long for binding. They are read back with getInt,
        // so a stored value outside the int range would not round-trip.
        statement.bindLong(12, entity.getOperationCount());
        statement.bindLong(13, entity.getSuccessfulOperationCount());
        statement.bindLong(14, entity.getFailedOperationCount());
        statement.bindLong(15, entity.getRestoredOperationCount());
        statement.bindString(16, entity.getInitiatedBy());
        if (entity.getFailureReason() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getFailureReason());
        }
      }
    };
    // An UPDATE, not a REPLACE, so the ON DELETE CASCADE children of the row are kept.
    this.__updateAdapterOfOptimizationTransactionEntity = new EntityDeletionOrUpdateAdapter<OptimizationTransactionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // There are 18 placeholders: 17 for the SET list and one for the WHERE key. The SET list
        // also rewrites transactionId, but it is given the same value as the key, so the row keeps
        // its id.
        return "UPDATE OR ABORT `optimization_transactions` SET `transactionId` = ?,`profileId` = ?,`packageName` = ?,`sessionId` = ?,`executionMode` = ?,`state` = ?,`createdAt` = ?,`startedAt` = ?,`completedAt` = ?,`restoredAt` = ?,`expirationAt` = ?,`operationCount` = ?,`successfulOperationCount` = ?,`failedOperationCount` = ?,`restoredOperationCount` = ?,`initiatedBy` = ?,`failureReason` = ? WHERE `transactionId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final OptimizationTransactionEntity entity) {
        statement.bindString(1, entity.getTransactionId());
        if (entity.getProfileId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getProfileId());
        }
        if (entity.getPackageName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPackageName());
        }
        if (entity.getSessionId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSessionId());
        }
        statement.bindString(5, entity.getExecutionMode());
        statement.bindString(6, entity.getState());
        statement.bindLong(7, entity.getCreatedAt());
        if (entity.getStartedAt() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getStartedAt());
        }
        if (entity.getCompletedAt() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getCompletedAt());
        }
        if (entity.getRestoredAt() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getRestoredAt());
        }
        if (entity.getExpirationAt() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getExpirationAt());
        }
        statement.bindLong(12, entity.getOperationCount());
        statement.bindLong(13, entity.getSuccessfulOperationCount());
        statement.bindLong(14, entity.getFailedOperationCount());
        statement.bindLong(15, entity.getRestoredOperationCount());
        statement.bindString(16, entity.getInitiatedBy());
        if (entity.getFailureReason() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getFailureReason());
        }
        // Parameter 18 repeats the entity's own transactionId for the WHERE clause. An entity
        // whose id matches no row updates zero rows, and no error is raised.
        statement.bindString(18, entity.getTransactionId());
      }
    };
    // Child records and restore points go with each deleted row through ON DELETE CASCADE.
    this.__preparedStmtOfDeleteCompletedBefore = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The comparison is strict. With a cutoff of 5000, a RESTORED row created at 4999 is
        // deleted while one created at exactly 5000 stays. A row in a state outside this list
        // stays no matter how old it is.
        final String _query = "DELETE FROM optimization_transactions WHERE state IN ('CANCELLED', 'FAILED', 'RESTORED', 'RESTORED_AFTER_FAILURE') AND createdAt < ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTransactionState = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // All three SET values are bound on every call, so passing null for failure or completedAt
        // clears a value already stored rather than keeping it.
        final String _query = "UPDATE optimization_transactions SET state = ?, failureReason = ?, completedAt = ? WHERE transactionId = ?";
        return _query;
      }
    };
    this.__insertionAdapterOfOptimizationOperationRecordEntity = new EntityInsertionAdapter<OptimizationOperationRecordEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // There are 18 columns in this list. The binds below follow this order, with orderIndex at
        // 4, the five value columns at 6 to 10 and schemaVersion at 18.
        return "INSERT OR ABORT INTO `optimization_operation_records` (`recordId`,`transactionId`,`operationId`,`orderIndex`,`state`,`originalValue`,`requestedValue`,`appliedValue`,`verifiedValue`,`restoredValue`,`startedAt`,`completedAt`,`restoredAt`,`durationMs`,`errorCode`,`errorMessage`,`retryCount`,`schemaVersion`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final OptimizationOperationRecordEntity entity) {
        // recordId, transactionId, operationId, orderIndex and state are bound without null
        // checks. The original, requested, applied, verified and restored values may each be NULL
        // independently.
        statement.bindString(1, entity.getRecordId());
        statement.bindString(2, entity.getTransactionId());
        statement.bindString(3, entity.getOperationId());
        statement.bindLong(4, entity.getOrderIndex());
        statement.bindString(5, entity.getState());
        if (entity.getOriginalValue() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getOriginalValue());
        }
        if (entity.getRequestedValue() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getRequestedValue());
        }
        if (entity.getAppliedValue() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAppliedValue());
        }
        if (entity.getVerifiedValue() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getVerifiedValue());
        }
        if (entity.getRestoredValue() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getRestoredValue());
        }
        if (entity.getStartedAt() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getStartedAt());
        }
        if (entity.getCompletedAt() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getCompletedAt());
        }
        if (entity.getRestoredAt() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getRestoredAt());
        }
        if (entity.getDurationMs() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getDurationMs());
        }
        if (entity.getErrorCode() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getErrorCode());
        }
        if (entity.getErrorMessage() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getErrorMessage());
        }
        // retryCount and schemaVersion are primitive ints and are always written, so a record
        // always stores both even before any retry has happened.
        statement.bindLong(17, entity.getRetryCount());
        statement.bindLong(18, entity.getSchemaVersion());
      }
    };
    this.__updateAdapterOfOptimizationOperationRecordEntity = new EntityDeletionOrUpdateAdapter<OptimizationOperationRecordEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Keyed on recordId through parameter 19. Every other column, including transactionId and
        // orderIndex, is overwritten with the entity's values.
        return "UPDATE OR ABORT `optimization_operation_records` SET `recordId` = ?,`transactionId` = ?,`operationId` = ?,`orderIndex` = ?,`state` = ?,`originalValue` = ?,`requestedValue` = ?,`appliedValue` = ?,`verifiedValue` = ?,`restoredValue` = ?,`startedAt` = ?,`completedAt` = ?,`restoredAt` = ?,`durationMs` = ?,`errorCode` = ?,`errorMessage` = ?,`retryCount` = ?,`schemaVersion` = ? WHERE `recordId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final OptimizationOperationRecordEntity entity) {
        statement.bindString(1, entity.getRecordId());
        statement.bindString(2, entity.getTransactionId());
        statement.bindString(3, entity.getOperationId());
        statement.bindLong(4, entity.getOrderIndex());
        statement.bindString(5, entity.getState());
        if (entity.getOriginalValue() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getOriginalValue());
        }
        if (entity.getRequestedValue() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getRequestedValue());
        }
        if (entity.getAppliedValue() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAppliedValue());
        }
        if (entity.getVerifiedValue() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getVerifiedValue());
        }
        if (entity.getRestoredValue() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getRestoredValue());
        }
        if (entity.getStartedAt() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getStartedAt());
        }
        if (entity.getCompletedAt() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getCompletedAt());
        }
        if (entity.getRestoredAt() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getRestoredAt());
        }
        if (entity.getDurationMs() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getDurationMs());
        }
        if (entity.getErrorCode() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getErrorCode());
        }
        if (entity.getErrorMessage() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getErrorMessage());
        }
        statement.bindLong(17, entity.getRetryCount());
        statement.bindLong(18, entity.getSchemaVersion());
        // This WHERE key is the only thing that picks the row. If the recordId matches nothing,
        // the update is a silent no-op.
        statement.bindString(19, entity.getRecordId());
      }
    };
    this.__insertionAdapterOfRestorePointEntity = new EntityInsertionAdapter<RestorePointEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // There are 13 columns in this list. isAutomatic is the last placeholder, and it is stored
        // as an integer rather than a boolean type.
        return "INSERT OR ABORT INTO `restore_points` (`restorePointId`,`transactionId`,`packageName`,`profileId`,`createdAt`,`expiresAt`,`state`,`operationCount`,`deviceFingerprintSnapshot`,`androidVersionSnapshot`,`appVersionSnapshot`,`bootCountSnapshot`,`isAutomatic`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RestorePointEntity entity) {
        statement.bindString(1, entity.getRestorePointId());
        statement.bindString(2, entity.getTransactionId());
        if (entity.getPackageName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPackageName());
        }
        if (entity.getProfileId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getProfileId());
        }
        statement.bindLong(5, entity.getCreatedAt());
        if (entity.getExpiresAt() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getExpiresAt());
        }
        statement.bindString(7, entity.getState());
        statement.bindLong(8, entity.getOperationCount());
        if (entity.getDeviceFingerprintSnapshot() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getDeviceFingerprintSnapshot());
        }
        // Both version snapshots are bound without null checks, while deviceFingerprintSnapshot
        // and bootCountSnapshot may be NULL.
        statement.bindString(10, entity.getAndroidVersionSnapshot());
        statement.bindString(11, entity.getAppVersionSnapshot());
        if (entity.getBootCountSnapshot() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getBootCountSnapshot());
        }
        // The boolean is stored as 1 or 0. The converter treats any non-zero value as true when it
        // reads the row back.
        final int _tmp = entity.isAutomatic() ? 1 : 0;
        statement.bindLong(13, _tmp);
      }
    };
    this.__updateAdapterOfRestorePointEntity = new EntityDeletionOrUpdateAdapter<RestorePointEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Keyed on restorePointId through parameter 14. transactionId is rewritten too, so an
        // update with a different transactionId moves the restore point to that transaction.
        return "UPDATE OR ABORT `restore_points` SET `restorePointId` = ?,`transactionId` = ?,`packageName` = ?,`profileId` = ?,`createdAt` = ?,`expiresAt` = ?,`state` = ?,`operationCount` = ?,`deviceFingerprintSnapshot` = ?,`androidVersionSnapshot` = ?,`appVersionSnapshot` = ?,`bootCountSnapshot` = ?,`isAutomatic` = ? WHERE `restorePointId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RestorePointEntity entity) {
        statement.bindString(1, entity.getRestorePointId());
        statement.bindString(2, entity.getTransactionId());
        if (entity.getPackageName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPackageName());
        }
        if (entity.getProfileId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getProfileId());
        }
        statement.bindLong(5, entity.getCreatedAt());
        if (entity.getExpiresAt() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getExpiresAt());
        }
        statement.bindString(7, entity.getState());
        statement.bindLong(8, entity.getOperationCount());
        if (entity.getDeviceFingerprintSnapshot() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getDeviceFingerprintSnapshot());
        }
        statement.bindString(10, entity.getAndroidVersionSnapshot());
        statement.bindString(11, entity.getAppVersionSnapshot());
        if (entity.getBootCountSnapshot() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getBootCountSnapshot());
        }
        final int _tmp = entity.isAutomatic() ? 1 : 0;
        statement.bindLong(13, _tmp);
        statement.bindString(14, entity.getRestorePointId());
      }
    };
    this.__insertionAdapterOfRestorePointValueEntity = new EntityInsertionAdapter<RestorePointValueEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // originalValue is bound without a null check here, unlike the nullable originalValue in
        // operation records. A saved value therefore always carries an original, while
        // appliedValue may be NULL.
        return "INSERT OR ABORT INTO `restore_point_values` (`restorePointId`,`operationId`,`originalValue`,`appliedValue`,`schemaVersion`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RestorePointValueEntity entity) {
        statement.bindString(1, entity.getRestorePointId());
        statement.bindString(2, entity.getOperationId());
        statement.bindString(3, entity.getOriginalValue());
        if (entity.getAppliedValue() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAppliedValue());
        }
        statement.bindLong(5, entity.getSchemaVersion());
      }
    };
    this.__insertionAdapterOfRendererCompatibilityEntity = new EntityInsertionAdapter<RendererCompatibilityEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The OR REPLACE resolution means an entity that conflicts with an existing row deletes
        // that row and inserts this one. No column keeps its old value.
        return "INSERT OR REPLACE INTO `renderer_compatibility` (`compatibilityId`,`packageName`,`deviceFingerprint`,`gameVersion`,`androidVersion`,`gpuDriverVersion`,`renderer`,`launchSucceeded`,`crashDetected`,`userConfirmed`,`verdict`,`testedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RendererCompatibilityEntity entity) {
        statement.bindString(1, entity.getCompatibilityId());
        statement.bindString(2, entity.getPackageName());
        statement.bindString(3, entity.getDeviceFingerprint());
        if (entity.getGameVersion() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getGameVersion());
        }
        statement.bindString(5, entity.getAndroidVersion());
        if (entity.getGpuDriverVersion() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getGpuDriverVersion());
        }
        statement.bindString(7, entity.getRenderer());
        // Both non-null booleans are stored as 1 or 0.
        final int _tmp = entity.getLaunchSucceeded() ? 1 : 0;
        statement.bindLong(8, _tmp);
        final int _tmp_1 = entity.getCrashDetected() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        // userConfirmed has three states: null becomes SQL NULL, true becomes 1 and false becomes
        // 0. This keeps "not yet asked" apart from an answer of false.
        final Integer _tmp_2;
        if (entity.getUserConfirmed() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.getUserConfirmed() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_2);
        }
        statement.bindString(11, entity.getVerdict());
        statement.bindLong(12, entity.getTestedAt());
      }
    };
    this.__insertionAdapterOfBoosterConfigurationEntity = new EntityInsertionAdapter<BoosterConfigurationEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Same replace-on-conflict upsert as renderer compatibility. There are 17 columns, and
        // lastTestedAt is last.
        return "INSERT OR REPLACE INTO `booster_configurations` (`configurationId`,`packageName`,`deviceFingerprint`,`profileId`,`gameVersion`,`androidVersion`,`renderer`,`renderScale`,`targetFps`,`gameMode`,`memoryMode`,`thermalMode`,`testedSessions`,`successCount`,`restoreSuccessCount`,`stabilityScore`,`lastTestedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BoosterConfigurationEntity entity) {
        statement.bindString(1, entity.getConfigurationId());
        statement.bindString(2, entity.getPackageName());
        statement.bindString(3, entity.getDeviceFingerprint());
        statement.bindString(4, entity.getProfileId());
        if (entity.getGameVersion() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getGameVersion());
        }
        statement.bindString(6, entity.getAndroidVersion());
        statement.bindString(7, entity.getRenderer());
        if (entity.getRenderScale() == null) {
          statement.bindNull(8);
        } else {
          // renderScale goes through bindDouble and is read back with getDouble. targetFps is a
          // boxed Integer widened to long. Either one may be NULL.
          statement.bindDouble(8, entity.getRenderScale());
        }
        if (entity.getTargetFps() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getTargetFps());
        }
        if (entity.getGameMode() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getGameMode());
        }
        statement.bindString(11, entity.getMemoryMode());
        statement.bindString(12, entity.getThermalMode());
        statement.bindLong(13, entity.getTestedSessions());
        statement.bindLong(14, entity.getSuccessCount());
        statement.bindLong(15, entity.getRestoreSuccessCount());
        // A NULL stabilityScore stays NULL, so a configuration without a computed score is not
        // stored as 0.0.
        if (entity.getStabilityScore() == null) {
          statement.bindNull(16);
        } else {
          statement.bindDouble(16, entity.getStabilityScore());
        }
        statement.bindLong(17, entity.getLastTestedAt());
      }
    };
    this.__insertionAdapterOfOptimizationFailureEntity = new EntityInsertionAdapter<OptimizationFailureEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // There are 8 columns here. The failure is inserted with ABORT, so a duplicate failureId
        // throws instead of overwriting an earlier failure.
        return "INSERT OR ABORT INTO `optimization_failures` (`failureId`,`transactionId`,`operationId`,`code`,`message`,`retryable`,`rollbackRequired`,`createdAt`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final OptimizationFailureEntity entity) {
        statement.bindString(1, entity.getFailureId());
        // Both links are nullable, so a failure can be recorded with no transaction, with no
        // operation, or with neither.
        if (entity.getTransactionId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTransactionId());
        }
        if (entity.getOperationId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getOperationId());
        }
        statement.bindString(4, entity.getCode());
        statement.bindString(5, entity.getMessage());
        // retryable and rollbackRequired are stored as 1 or 0.
        final int _tmp = entity.getRetryable() ? 1 : 0;
        statement.bindLong(6, _tmp);
        final int _tmp_1 = entity.getRollbackRequired() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        statement.bindLong(8, entity.getCreatedAt());
      }
    };
  }

  // Emits every transaction, newest createdAt first. After any write to optimization_transactions,
  // it runs the query again and emits the full list again, not just the changed rows.
  @Override
  public Flow<List<OptimizationTransactionEntity>> observeTransactions() {
    final String _sql = "SELECT * FROM optimization_transactions ORDER BY createdAt DESC";
    // The query is acquired once per Flow and shared by every re-run of the Callable below, so it
    // is not released after each emission.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array is what Room's invalidation tracker watches. A query that read another
    // table would not be re-run on that table's writes unless the table were added here.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"optimization_transactions"}, new Callable<List<OptimizationTransactionEntity>>() {
      @Override
      @NonNull
      public List<OptimizationTransactionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized from the row count up front, so building it does not trigger
          // regrowth. An empty table yields an empty list, not null.
          final List<OptimizationTransactionEntity> _result = new ArrayList<OptimizationTransactionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comLanvavelAppDataDatabaseOptimizationTransactionEntity(_cursor));
          }
          return _result;
        } finally {
          // Each run closes its own cursor, while the shared statement stays open for later runs.
          _cursor.close();
        }
      }

      // The statement goes back to Room's pool only when this Callable is garbage collected.
      // Releasing it earlier would break the re-runs the Flow still needs.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Uses the same terminal state list as activeTransactionsNow, activeCount and
  // deleteCompletedBefore. Changing one copy without the others would let a transaction count as
  // active and also be deletable, or be neither.
  @Override
  public Flow<List<OptimizationTransactionEntity>> observeActiveTransactions() {
    final String _sql = "SELECT * FROM optimization_transactions WHERE state NOT IN ('CANCELLED', 'FAILED', 'RESTORED', 'RESTORED_AFTER_FAILURE') ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"optimization_transactions"}, new Callable<List<OptimizationTransactionEntity>>() {
      @Override
      @NonNull
      public List<OptimizationTransactionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<OptimizationTransactionEntity> _result = new ArrayList<OptimizationTransactionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comLanvavelAppDataDatabaseOptimizationTransactionEntity(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // OR ABORT: inserting an existing transactionId throws and rolls back.
  @Override
  public Object insertTransaction(final OptimizationTransactionEntity entity,
      final Continuation<? super Unit> $completion) {
    // Passing true makes Room run this Callable on its transaction dispatcher, which serializes it
    // with the other writes in this class.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped, and endTransaction then rolls the
        // insert back before the exception reaches the caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfOptimizationTransactionEntity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Overwrites every column from the entity. Passing a copy read before a call to
  // updateTransactionState puts back the earlier state, failureReason and completedAt.
  @Override
  public Object updateTransaction(final OptimizationTransactionEntity entity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows changed, and this method discards it. A caller
          // cannot tell whether a row matched.
          __updateAdapterOfOptimizationTransactionEntity.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns the number of transaction rows the DELETE removed. It is 0 when nothing is both
  // terminal and older than the cutoff.
  @Override
  public Object deleteCompletedBefore(final long cutoff, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The statement is acquired and bound before the database transaction opens. The outer
        // finally then returns it even when the transaction itself fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCompletedBefore.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, cutoff);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete reports the rows changed directly by this DELETE, and that count
            // becomes the suspend result.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Releasing inside finally keeps the cached statement free for the next acquire. Without
          // it, every later call would compile a fresh statement.
          __preparedStmtOfDeleteCompletedBefore.release(_stmt);
        }
      }
    }, $completion);
  }

  // A one-time snapshot of the same rows that observeActiveTransactions streams. It reads once and
  // does not watch later writes.
  @Override
  public Object activeTransactionsNow(final Continuation<? super List<OptimizationTransactionEntity>> $completion) {
    final String _sql = "SELECT * FROM optimization_transactions WHERE state NOT IN ('CANCELLED', 'FAILED', 'RESTORED', 'RESTORED_AFTER_FAILURE') ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<OptimizationTransactionEntity>>() {
      @Override
      @NonNull
      public List<OptimizationTransactionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<OptimizationTransactionEntity> _result = new ArrayList<OptimizationTransactionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comLanvavelAppDataDatabaseOptimizationTransactionEntity(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike the Flow queries, the statement is released right after its single use, because
          // nothing runs it again.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Counts the rows that the active-transaction queries return, using the same list of excluded
  // states.
  @Override
  public Object activeCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM optimization_transactions WHERE state NOT IN ('CANCELLED', 'FAILED', 'RESTORED', 'RESTORED_AFTER_FAILURE')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always returns one row, so the fallback to 0 applies only if the cursor is
          // somehow empty. With no active rows, the value read is 0 anyway.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Changes only state, failureReason and completedAt. The counters and the other timestamps keep
  // their stored values, and an unknown id changes nothing without any error.
  @Override
  public Object updateTransactionState(final String id, final String state, final String failure, final Long completedAt, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTransactionState.acquire();
        int _argIndex = 1;
        // state is bound with bindString and no null check, so the caller must pass a non-null
        // state.
        _stmt.bindString(_argIndex, state);
        _argIndex = 2;
        // A null failure binds SQL NULL, which clears any earlier failureReason. completedAt below
        // behaves the same way.
        if (failure == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, failure);
        }
        _argIndex = 3;
        if (completedAt == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, completedAt);
        }
        _argIndex = 4;
        _stmt.bindString(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // The count of changed rows is ignored, so the method returns Unit whether or not the
            // id matched.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateTransactionState.release(_stmt);
        }
      }
    }, $completion);
  }

  // The whole list is inserted in one database transaction. If the second of three records
  // conflicts on an existing key, the first is rolled back too and none are stored. An empty list
  // commits nothing.
  @Override
  public Object insertRecords(final List<OptimizationOperationRecordEntity> records,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfOptimizationOperationRecordEntity.insert(records);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Updates one record by recordId. A record that was never inserted is not created here, because
  // the update simply matches no rows.
  @Override
  public Object updateRecord(final OptimizationOperationRecordEntity record,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfOptimizationOperationRecordEntity.handle(record);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns the operation records of one transaction, in ascending orderIndex. A transactionId
  // with no records gives an empty list.
  @Override
  public Object records(final String transactionId, final Continuation<? super List<OptimizationOperationRecordEntity>> $completion) {
    // Records that share an orderIndex have no defined order among themselves, because the query
    // sorts on nothing else.
    final String _sql = "SELECT * FROM optimization_operation_records WHERE transactionId = ? ORDER BY orderIndex";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, transactionId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<OptimizationOperationRecordEntity>>() {
      @Override
      @NonNull
      public List<OptimizationOperationRecordEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<OptimizationOperationRecordEntity> _result = new ArrayList<OptimizationOperationRecordEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comLanvavelAppDataDatabaseOptimizationOperationRecordEntity(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Inserts a single restore point in its own database transaction. A conflicting restorePointId
  // throws and nothing is stored.
  @Override
  public Object insertRestorePoint(final RestorePointEntity entity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRestorePointEntity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Rewrites the whole restore point by restorePointId. A missing id leaves the table unchanged
  // and raises no error.
  @Override
  public Object updateRestorePoint(final RestorePointEntity entity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfRestorePointEntity.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The values for one restore point can be inserted together. Because they share one database
  // transaction, a constraint failure on any value rolls back the whole batch.
  @Override
  public Object insertRestoreValues(final List<RestorePointValueEntity> values,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRestorePointValueEntity.insert(values);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Emits every restore point, newest first, and runs the query again after each write to
  // restore_points.
  @Override
  public Flow<List<RestorePointEntity>> observeRestorePoints() {
    final String _sql = "SELECT * FROM restore_points ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"restore_points"}, new Callable<List<RestorePointEntity>>() {
      @Override
      @NonNull
      public List<RestorePointEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<RestorePointEntity> _result = new ArrayList<RestorePointEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comLanvavelAppDataDatabaseRestorePointEntity(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the restore point linked to a transaction, or null when there is none. If several
  // share the transactionId, the query has no ORDER BY to choose among them.
  @Override
  public Object restorePoint(final String transactionId, final Continuation<? super RestorePointEntity> $completion) {
    final String _sql = "SELECT * FROM restore_points WHERE transactionId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, transactionId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RestorePointEntity>() {
      @Override
      @Nullable
      public RestorePointEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final RestorePointEntity _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comLanvavelAppDataDatabaseRestorePointEntity(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns the saved values for one restore point in no specified order. An unknown id gives an
  // empty list.
  @Override
  public Object restoreValues(final String restorePointId, final Continuation<? super List<RestorePointValueEntity>> $completion) {
    final String _sql = "SELECT * FROM restore_point_values WHERE restorePointId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, restorePointId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RestorePointValueEntity>>() {
      @Override
      @NonNull
      public List<RestorePointValueEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<RestorePointValueEntity> _result = new ArrayList<RestorePointValueEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comLanvavelAppDataDatabaseRestorePointValueEntity(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // The package and fingerprint are bound once, when the Flow is created. Any write to
  // renderer_compatibility, even for another package, re-runs the query and emits the matching
  // rows again.
  @Override
  public Flow<List<RendererCompatibilityEntity>> observeRendererCompatibility(final String packageName, final String fingerprint) {
    final String _sql = "SELECT * FROM renderer_compatibility WHERE packageName = ? AND deviceFingerprint = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, packageName);
    _argIndex = 2;
    _statement.bindString(_argIndex, fingerprint);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"renderer_compatibility"}, new Callable<List<RendererCompatibilityEntity>>() {
      @Override
      @NonNull
      public List<RendererCompatibilityEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<RendererCompatibilityEntity> _result = new ArrayList<RendererCompatibilityEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comLanvavelAppDataDatabaseRendererCompatibilityEntity(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Insert-or-replace in a single database transaction. The whole stored row becomes this entity,
  // so any field the caller leaves null is stored as NULL.
  @Override
  public Object upsertRendererCompatibility(final RendererCompatibilityEntity entity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRendererCompatibilityEntity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Filters by package and device fingerprint, which are bound once when the Flow is created.
  // Every write to booster_configurations causes a re-emission.
  @Override
  public Flow<List<BoosterConfigurationEntity>> observeBoosterConfigurations(final String packageName, final String fingerprint) {
    final String _sql = "SELECT * FROM booster_configurations WHERE packageName = ? AND deviceFingerprint = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, packageName);
    _argIndex = 2;
    _statement.bindString(_argIndex, fingerprint);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"booster_configurations"}, new Callable<List<BoosterConfigurationEntity>>() {
      @Override
      @NonNull
      public List<BoosterConfigurationEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<BoosterConfigurationEntity> _result = new ArrayList<BoosterConfigurationEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comLanvavelAppDataDatabaseBoosterConfigurationEntity(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Replaces any conflicting configuration row with this one, inside a database transaction, so a
  // failed write leaves the old row in place.
  @Override
  public Object upsertBoosterConfiguration(final BoosterConfigurationEntity entity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfBoosterConfigurationEntity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Looks up one transaction by id and returns null when no row matches. The transactionId key
  // gives at most one match.
  @Override
  public Object transaction(final String id, final Continuation<? super OptimizationTransactionEntity> $completion) {
    final String _sql = "SELECT * FROM optimization_transactions WHERE transactionId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<OptimizationTransactionEntity>() {
      @Override
      @Nullable
      public OptimizationTransactionEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final OptimizationTransactionEntity _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comLanvavelAppDataDatabaseOptimizationTransactionEntity(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Records a single failure in its own database transaction.
  @Override
  public Object insertFailure(final OptimizationFailureEntity entity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfOptimizationFailureEntity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Maps the current row by column name; a missing column throws.
  @NonNull
  private OptimizationTransactionEntity __entityCursorConverter_comLanvavelAppDataDatabaseOptimizationTransactionEntity(@NonNull final Cursor _cursor) {
    // The column indices are resolved by name on every call, so they are looked up again for each
    // row the list queries walk. Column order in the result set does not matter.
    final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionId");
    final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
    final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
    final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
    final int _cursorIndexOfExecutionMode = CursorUtil.getColumnIndexOrThrow(_cursor, "executionMode");
    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
    final int _cursorIndexOfStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startedAt");
    final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completedAt");
    final int _cursorIndexOfRestoredAt = CursorUtil.getColumnIndexOrThrow(_cursor, "restoredAt");
    final int _cursorIndexOfExpirationAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationAt");
    final int _cursorIndexOfOperationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "operationCount");
    final int _cursorIndexOfSuccessfulOperationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "successfulOperationCount");
    final int _cursorIndexOfFailedOperationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "failedOperationCount");
    final int _cursorIndexOfRestoredOperationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "restoredOperationCount");
    final int _cursorIndexOfInitiatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "initiatedBy");
    final int _cursorIndexOfFailureReason = CursorUtil.getColumnIndexOrThrow(_cursor, "failureReason");
    final OptimizationTransactionEntity _entity;
    final String _tmpTransactionId;
    // Non-null columns are read without an isNull check and go straight to the entity constructor.
    _tmpTransactionId = _cursor.getString(_cursorIndexOfTransactionId);
    final String _tmpProfileId;
    if (_cursor.isNull(_cursorIndexOfProfileId)) {
      _tmpProfileId = null;
    } else {
      _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
    }
    final String _tmpPackageName;
    if (_cursor.isNull(_cursorIndexOfPackageName)) {
      _tmpPackageName = null;
    } else {
      _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
    }
    final String _tmpSessionId;
    if (_cursor.isNull(_cursorIndexOfSessionId)) {
      _tmpSessionId = null;
    } else {
      _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
    }
    final String _tmpExecutionMode;
    _tmpExecutionMode = _cursor.getString(_cursorIndexOfExecutionMode);
    final String _tmpState;
    _tmpState = _cursor.getString(_cursorIndexOfState);
    final long _tmpCreatedAt;
    _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
    final Long _tmpStartedAt;
    // Each boxed timestamp checks isNull first, so a SQL NULL becomes a Java null and not 0.
    if (_cursor.isNull(_cursorIndexOfStartedAt)) {
      _tmpStartedAt = null;
    } else {
      _tmpStartedAt = _cursor.getLong(_cursorIndexOfStartedAt);
    }
    final Long _tmpCompletedAt;
    if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
      _tmpCompletedAt = null;
    } else {
      _tmpCompletedAt = _cursor.getLong(_cursorIndexOfCompletedAt);
    }
    final Long _tmpRestoredAt;
    if (_cursor.isNull(_cursorIndexOfRestoredAt)) {
      _tmpRestoredAt = null;
    } else {
      _tmpRestoredAt = _cursor.getLong(_cursorIndexOfRestoredAt);
    }
    final Long _tmpExpirationAt;
    if (_cursor.isNull(_cursorIndexOfExpirationAt)) {
      _tmpExpirationAt = null;
    } else {
      _tmpExpirationAt = _cursor.getLong(_cursorIndexOfExpirationAt);
    }
    final int _tmpOperationCount;
    _tmpOperationCount = _cursor.getInt(_cursorIndexOfOperationCount);
    final int _tmpSuccessfulOperationCount;
    _tmpSuccessfulOperationCount = _cursor.getInt(_cursorIndexOfSuccessfulOperationCount);
    final int _tmpFailedOperationCount;
    _tmpFailedOperationCount = _cursor.getInt(_cursorIndexOfFailedOperationCount);
    final int _tmpRestoredOperationCount;
    _tmpRestoredOperationCount = _cursor.getInt(_cursorIndexOfRestoredOperationCount);
    final String _tmpInitiatedBy;
    _tmpInitiatedBy = _cursor.getString(_cursorIndexOfInitiatedBy);
    final String _tmpFailureReason;
    if (_cursor.isNull(_cursorIndexOfFailureReason)) {
      _tmpFailureReason = null;
    } else {
      _tmpFailureReason = _cursor.getString(_cursorIndexOfFailureReason);
    }
    // The constructor is called positionally, so these arguments must stay in the entity's
    // declared parameter order. Swapping two Long timestamps would still compile.
    _entity = new OptimizationTransactionEntity(_tmpTransactionId,_tmpProfileId,_tmpPackageName,_tmpSessionId,_tmpExecutionMode,_tmpState,_tmpCreatedAt,_tmpStartedAt,_tmpCompletedAt,_tmpRestoredAt,_tmpExpirationAt,_tmpOperationCount,_tmpSuccessfulOperationCount,_tmpFailedOperationCount,_tmpRestoredOperationCount,_tmpInitiatedBy,_tmpFailureReason);
    return _entity;
  }

  // Maps the current row by column name; a missing column throws.
  @NonNull
  private OptimizationOperationRecordEntity __entityCursorConverter_comLanvavelAppDataDatabaseOptimizationOperationRecordEntity(@NonNull final Cursor _cursor) {
    final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
    final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionId");
    final int _cursorIndexOfOperationId = CursorUtil.getColumnIndexOrThrow(_cursor, "operationId");
    final int _cursorIndexOfOrderIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "orderIndex");
    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
    final int _cursorIndexOfOriginalValue = CursorUtil.getColumnIndexOrThrow(_cursor, "originalValue");
    final int _cursorIndexOfRequestedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "requestedValue");
    final int _cursorIndexOfAppliedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "appliedValue");
    final int _cursorIndexOfVerifiedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "verifiedValue");
    final int _cursorIndexOfRestoredValue = CursorUtil.getColumnIndexOrThrow(_cursor, "restoredValue");
    final int _cursorIndexOfStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startedAt");
    final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completedAt");
    final int _cursorIndexOfRestoredAt = CursorUtil.getColumnIndexOrThrow(_cursor, "restoredAt");
    final int _cursorIndexOfDurationMs = CursorUtil.getColumnIndexOrThrow(_cursor, "durationMs");
    final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
    final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMessage");
    final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
    final int _cursorIndexOfSchemaVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "schemaVersion");
    final OptimizationOperationRecordEntity _entity;
    final String _tmpRecordId;
    // recordId, transactionId, operationId and state are read without null checks, matching the
    // non-null binds in the insert adapter.
    _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
    final String _tmpTransactionId;
    _tmpTransactionId = _cursor.getString(_cursorIndexOfTransactionId);
    final String _tmpOperationId;
    _tmpOperationId = _cursor.getString(_cursorIndexOfOperationId);
    final int _tmpOrderIndex;
    _tmpOrderIndex = _cursor.getInt(_cursorIndexOfOrderIndex);
    final String _tmpState;
    _tmpState = _cursor.getString(_cursorIndexOfState);
    final String _tmpOriginalValue;
    if (_cursor.isNull(_cursorIndexOfOriginalValue)) {
      _tmpOriginalValue = null;
    } else {
      _tmpOriginalValue = _cursor.getString(_cursorIndexOfOriginalValue);
    }
    final String _tmpRequestedValue;
    if (_cursor.isNull(_cursorIndexOfRequestedValue)) {
      _tmpRequestedValue = null;
    } else {
      _tmpRequestedValue = _cursor.getString(_cursorIndexOfRequestedValue);
    }
    final String _tmpAppliedValue;
    if (_cursor.isNull(_cursorIndexOfAppliedValue)) {
      _tmpAppliedValue = null;
    } else {
      _tmpAppliedValue = _cursor.getString(_cursorIndexOfAppliedValue);
    }
    final String _tmpVerifiedValue;
    if (_cursor.isNull(_cursorIndexOfVerifiedValue)) {
      _tmpVerifiedValue = null;
    } else {
      _tmpVerifiedValue = _cursor.getString(_cursorIndexOfVerifiedValue);
    }
    final String _tmpRestoredValue;
    if (_cursor.isNull(_cursorIndexOfRestoredValue)) {
      _tmpRestoredValue = null;
    } else {
      _tmpRestoredValue = _cursor.getString(_cursorIndexOfRestoredValue);
    }
    final Long _tmpStartedAt;
    if (_cursor.isNull(_cursorIndexOfStartedAt)) {
      _tmpStartedAt = null;
    } else {
      _tmpStartedAt = _cursor.getLong(_cursorIndexOfStartedAt);
    }
    final Long _tmpCompletedAt;
    if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
      _tmpCompletedAt = null;
    } else {
      _tmpCompletedAt = _cursor.getLong(_cursorIndexOfCompletedAt);
    }
    final Long _tmpRestoredAt;
    if (_cursor.isNull(_cursorIndexOfRestoredAt)) {
      _tmpRestoredAt = null;
    } else {
      _tmpRestoredAt = _cursor.getLong(_cursorIndexOfRestoredAt);
    }
    final Long _tmpDurationMs;
    if (_cursor.isNull(_cursorIndexOfDurationMs)) {
      _tmpDurationMs = null;
    } else {
      _tmpDurationMs = _cursor.getLong(_cursorIndexOfDurationMs);
    }
    final String _tmpErrorCode;
    if (_cursor.isNull(_cursorIndexOfErrorCode)) {
      _tmpErrorCode = null;
    } else {
      _tmpErrorCode = _cursor.getString(_cursorIndexOfErrorCode);
    }
    final String _tmpErrorMessage;
    if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
      _tmpErrorMessage = null;
    } else {
      _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
    }
    final int _tmpRetryCount;
    _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
    final int _tmpSchemaVersion;
    _tmpSchemaVersion = _cursor.getInt(_cursorIndexOfSchemaVersion);
    // There are 18 positional arguments here, in the same order as the insert column list.
    _entity = new OptimizationOperationRecordEntity(_tmpRecordId,_tmpTransactionId,_tmpOperationId,_tmpOrderIndex,_tmpState,_tmpOriginalValue,_tmpRequestedValue,_tmpAppliedValue,_tmpVerifiedValue,_tmpRestoredValue,_tmpStartedAt,_tmpCompletedAt,_tmpRestoredAt,_tmpDurationMs,_tmpErrorCode,_tmpErrorMessage,_tmpRetryCount,_tmpSchemaVersion);
    return _entity;
  }

  // Maps the current row by column name; a missing column throws.
  @NonNull
  private RestorePointEntity __entityCursorConverter_comLanvavelAppDataDatabaseRestorePointEntity(@NonNull final Cursor _cursor) {
    final int _cursorIndexOfRestorePointId = CursorUtil.getColumnIndexOrThrow(_cursor, "restorePointId");
    final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionId");
    final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
    final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
    final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
    final int _cursorIndexOfOperationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "operationCount");
    final int _cursorIndexOfDeviceFingerprintSnapshot = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceFingerprintSnapshot");
    final int _cursorIndexOfAndroidVersionSnapshot = CursorUtil.getColumnIndexOrThrow(_cursor, "androidVersionSnapshot");
    final int _cursorIndexOfAppVersionSnapshot = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersionSnapshot");
    final int _cursorIndexOfBootCountSnapshot = CursorUtil.getColumnIndexOrThrow(_cursor, "bootCountSnapshot");
    final int _cursorIndexOfIsAutomatic = CursorUtil.getColumnIndexOrThrow(_cursor, "isAutomatic");
    final RestorePointEntity _entity;
    final String _tmpRestorePointId;
    _tmpRestorePointId = _cursor.getString(_cursorIndexOfRestorePointId);
    final String _tmpTransactionId;
    _tmpTransactionId = _cursor.getString(_cursorIndexOfTransactionId);
    final String _tmpPackageName;
    if (_cursor.isNull(_cursorIndexOfPackageName)) {
      _tmpPackageName = null;
    } else {
      _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
    }
    final String _tmpProfileId;
    if (_cursor.isNull(_cursorIndexOfProfileId)) {
      _tmpProfileId = null;
    } else {
      _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
    }
    final long _tmpCreatedAt;
    _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
    final Long _tmpExpiresAt;
    if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
      _tmpExpiresAt = null;
    } else {
      _tmpExpiresAt = _cursor.getLong(_cursorIndexOfExpiresAt);
    }
    final String _tmpState;
    _tmpState = _cursor.getString(_cursorIndexOfState);
    final int _tmpOperationCount;
    _tmpOperationCount = _cursor.getInt(_cursorIndexOfOperationCount);
    final String _tmpDeviceFingerprintSnapshot;
    if (_cursor.isNull(_cursorIndexOfDeviceFingerprintSnapshot)) {
      _tmpDeviceFingerprintSnapshot = null;
    } else {
      _tmpDeviceFingerprintSnapshot = _cursor.getString(_cursorIndexOfDeviceFingerprintSnapshot);
    }
    final String _tmpAndroidVersionSnapshot;
    _tmpAndroidVersionSnapshot = _cursor.getString(_cursorIndexOfAndroidVersionSnapshot);
    final String _tmpAppVersionSnapshot;
    _tmpAppVersionSnapshot = _cursor.getString(_cursorIndexOfAppVersionSnapshot);
    final Integer _tmpBootCountSnapshot;
    if (_cursor.isNull(_cursorIndexOfBootCountSnapshot)) {
      _tmpBootCountSnapshot = null;
    } else {
      // bootCountSnapshot is read back as a boxed Integer, so NULL keeps its meaning apart from a
      // boot count of 0.
      _tmpBootCountSnapshot = _cursor.getInt(_cursorIndexOfBootCountSnapshot);
    }
    final boolean _tmpIsAutomatic;
    final int _tmp;
    _tmp = _cursor.getInt(_cursorIndexOfIsAutomatic);
    // Any non-zero stored value reads back as true. Only 0 gives false.
    _tmpIsAutomatic = _tmp != 0;
    _entity = new RestorePointEntity(_tmpRestorePointId,_tmpTransactionId,_tmpPackageName,_tmpProfileId,_tmpCreatedAt,_tmpExpiresAt,_tmpState,_tmpOperationCount,_tmpDeviceFingerprintSnapshot,_tmpAndroidVersionSnapshot,_tmpAppVersionSnapshot,_tmpBootCountSnapshot,_tmpIsAutomatic);
    return _entity;
  }

  // Maps the current row by column name; a missing column throws.
  @NonNull
  private RestorePointValueEntity __entityCursorConverter_comLanvavelAppDataDatabaseRestorePointValueEntity(@NonNull final Cursor _cursor) {
    final int _cursorIndexOfRestorePointId = CursorUtil.getColumnIndexOrThrow(_cursor, "restorePointId");
    final int _cursorIndexOfOperationId = CursorUtil.getColumnIndexOrThrow(_cursor, "operationId");
    final int _cursorIndexOfOriginalValue = CursorUtil.getColumnIndexOrThrow(_cursor, "originalValue");
    final int _cursorIndexOfAppliedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "appliedValue");
    final int _cursorIndexOfSchemaVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "schemaVersion");
    final RestorePointValueEntity _entity;
    final String _tmpRestorePointId;
    _tmpRestorePointId = _cursor.getString(_cursorIndexOfRestorePointId);
    final String _tmpOperationId;
    _tmpOperationId = _cursor.getString(_cursorIndexOfOperationId);
    final String _tmpOriginalValue;
    // originalValue is read without a null check, matching the non-null bind used when restore
    // values are inserted.
    _tmpOriginalValue = _cursor.getString(_cursorIndexOfOriginalValue);
    final String _tmpAppliedValue;
    if (_cursor.isNull(_cursorIndexOfAppliedValue)) {
      _tmpAppliedValue = null;
    } else {
      _tmpAppliedValue = _cursor.getString(_cursorIndexOfAppliedValue);
    }
    final int _tmpSchemaVersion;
    _tmpSchemaVersion = _cursor.getInt(_cursorIndexOfSchemaVersion);
    _entity = new RestorePointValueEntity(_tmpRestorePointId,_tmpOperationId,_tmpOriginalValue,_tmpAppliedValue,_tmpSchemaVersion);
    return _entity;
  }

  // Maps the current row by column name; a missing column throws.
  @NonNull
  private RendererCompatibilityEntity __entityCursorConverter_comLanvavelAppDataDatabaseRendererCompatibilityEntity(@NonNull final Cursor _cursor) {
    final int _cursorIndexOfCompatibilityId = CursorUtil.getColumnIndexOrThrow(_cursor, "compatibilityId");
    final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
    final int _cursorIndexOfDeviceFingerprint = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceFingerprint");
    final int _cursorIndexOfGameVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "gameVersion");
    final int _cursorIndexOfAndroidVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "androidVersion");
    final int _cursorIndexOfGpuDriverVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "gpuDriverVersion");
    final int _cursorIndexOfRenderer = CursorUtil.getColumnIndexOrThrow(_cursor, "renderer");
    final int _cursorIndexOfLaunchSucceeded = CursorUtil.getColumnIndexOrThrow(_cursor, "launchSucceeded");
    final int _cursorIndexOfCrashDetected = CursorUtil.getColumnIndexOrThrow(_cursor, "crashDetected");
    final int _cursorIndexOfUserConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "userConfirmed");
    final int _cursorIndexOfVerdict = CursorUtil.getColumnIndexOrThrow(_cursor, "verdict");
    final int _cursorIndexOfTestedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "testedAt");
    final RendererCompatibilityEntity _entity;
    final String _tmpCompatibilityId;
    _tmpCompatibilityId = _cursor.getString(_cursorIndexOfCompatibilityId);
    final String _tmpPackageName;
    _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
    final String _tmpDeviceFingerprint;
    _tmpDeviceFingerprint = _cursor.getString(_cursorIndexOfDeviceFingerprint);
    final String _tmpGameVersion;
    if (_cursor.isNull(_cursorIndexOfGameVersion)) {
      _tmpGameVersion = null;
    } else {
      _tmpGameVersion = _cursor.getString(_cursorIndexOfGameVersion);
    }
    final String _tmpAndroidVersion;
    _tmpAndroidVersion = _cursor.getString(_cursorIndexOfAndroidVersion);
    final String _tmpGpuDriverVersion;
    if (_cursor.isNull(_cursorIndexOfGpuDriverVersion)) {
      _tmpGpuDriverVersion = null;
    } else {
      _tmpGpuDriverVersion = _cursor.getString(_cursorIndexOfGpuDriverVersion);
    }
    final String _tmpRenderer;
    _tmpRenderer = _cursor.getString(_cursorIndexOfRenderer);
    final boolean _tmpLaunchSucceeded;
    final int _tmp;
    _tmp = _cursor.getInt(_cursorIndexOfLaunchSucceeded);
    _tmpLaunchSucceeded = _tmp != 0;
    final boolean _tmpCrashDetected;
    final int _tmp_1;
    _tmp_1 = _cursor.getInt(_cursorIndexOfCrashDetected);
    _tmpCrashDetected = _tmp_1 != 0;
    final Boolean _tmpUserConfirmed;
    final Integer _tmp_2;
    // Reverses the three-state encoding used on insert: NULL gives null, 0 gives false, and any
    // other integer gives true.
    if (_cursor.isNull(_cursorIndexOfUserConfirmed)) {
      _tmp_2 = null;
    } else {
      _tmp_2 = _cursor.getInt(_cursorIndexOfUserConfirmed);
    }
    if (_tmp_2 == null) {
      _tmpUserConfirmed = null;
    } else {
      _tmpUserConfirmed = _tmp_2 != 0;
    }
    final String _tmpVerdict;
    _tmpVerdict = _cursor.getString(_cursorIndexOfVerdict);
    final long _tmpTestedAt;
    _tmpTestedAt = _cursor.getLong(_cursorIndexOfTestedAt);
    _entity = new RendererCompatibilityEntity(_tmpCompatibilityId,_tmpPackageName,_tmpDeviceFingerprint,_tmpGameVersion,_tmpAndroidVersion,_tmpGpuDriverVersion,_tmpRenderer,_tmpLaunchSucceeded,_tmpCrashDetected,_tmpUserConfirmed,_tmpVerdict,_tmpTestedAt);
    return _entity;
  }

  // Maps the current row by column name; a missing column throws.
  @NonNull
  private BoosterConfigurationEntity __entityCursorConverter_comLanvavelAppDataDatabaseBoosterConfigurationEntity(@NonNull final Cursor _cursor) {
    final int _cursorIndexOfConfigurationId = CursorUtil.getColumnIndexOrThrow(_cursor, "configurationId");
    final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
    final int _cursorIndexOfDeviceFingerprint = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceFingerprint");
    final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
    final int _cursorIndexOfGameVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "gameVersion");
    final int _cursorIndexOfAndroidVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "androidVersion");
    final int _cursorIndexOfRenderer = CursorUtil.getColumnIndexOrThrow(_cursor, "renderer");
    final int _cursorIndexOfRenderScale = CursorUtil.getColumnIndexOrThrow(_cursor, "renderScale");
    final int _cursorIndexOfTargetFps = CursorUtil.getColumnIndexOrThrow(_cursor, "targetFps");
    final int _cursorIndexOfGameMode = CursorUtil.getColumnIndexOrThrow(_cursor, "gameMode");
    final int _cursorIndexOfMemoryMode = CursorUtil.getColumnIndexOrThrow(_cursor, "memoryMode");
    final int _cursorIndexOfThermalMode = CursorUtil.getColumnIndexOrThrow(_cursor, "thermalMode");
    final int _cursorIndexOfTestedSessions = CursorUtil.getColumnIndexOrThrow(_cursor, "testedSessions");
    final int _cursorIndexOfSuccessCount = CursorUtil.getColumnIndexOrThrow(_cursor, "successCount");
    final int _cursorIndexOfRestoreSuccessCount = CursorUtil.getColumnIndexOrThrow(_cursor, "restoreSuccessCount");
    final int _cursorIndexOfStabilityScore = CursorUtil.getColumnIndexOrThrow(_cursor, "stabilityScore");
    final int _cursorIndexOfLastTestedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTestedAt");
    final BoosterConfigurationEntity _entity;
    final String _tmpConfigurationId;
    _tmpConfigurationId = _cursor.getString(_cursorIndexOfConfigurationId);
    final String _tmpPackageName;
    _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
    final String _tmpDeviceFingerprint;
    _tmpDeviceFingerprint = _cursor.getString(_cursorIndexOfDeviceFingerprint);
    final String _tmpProfileId;
    _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
    final String _tmpGameVersion;
    if (_cursor.isNull(_cursorIndexOfGameVersion)) {
      _tmpGameVersion = null;
    } else {
      _tmpGameVersion = _cursor.getString(_cursorIndexOfGameVersion);
    }
    final String _tmpAndroidVersion;
    _tmpAndroidVersion = _cursor.getString(_cursorIndexOfAndroidVersion);
    final String _tmpRenderer;
    _tmpRenderer = _cursor.getString(_cursorIndexOfRenderer);
    final Double _tmpRenderScale;
    if (_cursor.isNull(_cursorIndexOfRenderScale)) {
      _tmpRenderScale = null;
    } else {
      // Both doubles stay null when the column is NULL, so an unscored configuration does not turn
      // into 0.0.
      _tmpRenderScale = _cursor.getDouble(_cursorIndexOfRenderScale);
    }
    final Integer _tmpTargetFps;
    if (_cursor.isNull(_cursorIndexOfTargetFps)) {
      _tmpTargetFps = null;
    } else {
      _tmpTargetFps = _cursor.getInt(_cursorIndexOfTargetFps);
    }
    final String _tmpGameMode;
    if (_cursor.isNull(_cursorIndexOfGameMode)) {
      _tmpGameMode = null;
    } else {
      _tmpGameMode = _cursor.getString(_cursorIndexOfGameMode);
    }
    final String _tmpMemoryMode;
    _tmpMemoryMode = _cursor.getString(_cursorIndexOfMemoryMode);
    final String _tmpThermalMode;
    _tmpThermalMode = _cursor.getString(_cursorIndexOfThermalMode);
    final int _tmpTestedSessions;
    _tmpTestedSessions = _cursor.getInt(_cursorIndexOfTestedSessions);
    final int _tmpSuccessCount;
    _tmpSuccessCount = _cursor.getInt(_cursorIndexOfSuccessCount);
    final int _tmpRestoreSuccessCount;
    _tmpRestoreSuccessCount = _cursor.getInt(_cursorIndexOfRestoreSuccessCount);
    final Double _tmpStabilityScore;
    if (_cursor.isNull(_cursorIndexOfStabilityScore)) {
      _tmpStabilityScore = null;
    } else {
      _tmpStabilityScore = _cursor.getDouble(_cursorIndexOfStabilityScore);
    }
    final long _tmpLastTestedAt;
    _tmpLastTestedAt = _cursor.getLong(_cursorIndexOfLastTestedAt);
    // There are 17 positional arguments here, in insert column order, ending with lastTestedAt.
    _entity = new BoosterConfigurationEntity(_tmpConfigurationId,_tmpPackageName,_tmpDeviceFingerprint,_tmpProfileId,_tmpGameVersion,_tmpAndroidVersion,_tmpRenderer,_tmpRenderScale,_tmpTargetFps,_tmpGameMode,_tmpMemoryMode,_tmpThermalMode,_tmpTestedSessions,_tmpSuccessCount,_tmpRestoreSuccessCount,_tmpStabilityScore,_tmpLastTestedAt);
    return _entity;
  }

  // Returns an empty list, so no type converter is needed. Every column maps directly to a string,
  // a number or a 0/1 boolean.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
