/*
 * Stores and reads device snapshots, capability records, activity logs and scan history through
 * Room on top of SQLite. Each write method runs one SQL action inside its own transaction as a
 * suspending call, so a failed write leaves no partial rows behind. Each insert adapter pairs an
 * INSERT text with a bind method that copies entity getters into positional parameters in column
 * order. The two observe methods bind their limit once into a pooled query and return a Flow that
 * reruns the query and maps each row back into an entity whenever the watched table changes.
 */
package com.lanvavel.app.data.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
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
 * Room implementation of LanvavelDao over device_snapshots, capability_records, activity_logs and
 * scan_history. The id columns are AUTOINCREMENT: an id of 0 is bound as NULL so SQLite assigns it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LanvavelDao_Impl implements LanvavelDao {
  // All adapters, the trim statement and every transaction in this class go through this one
  // database, so they share its connection and its invalidation tracking.
  private final RoomDatabase __db;

  // Holds the INSERT text and the binding for one entity type; the other insertion adapters below
  // follow the same pattern for their own tables.
  private final EntityInsertionAdapter<DeviceSnapshotEntity> __insertionAdapterOfDeviceSnapshotEntity;

  private final EntityInsertionAdapter<CapabilityRecordEntity> __insertionAdapterOfCapabilityRecordEntity;

  private final EntityInsertionAdapter<ActivityLogEntity> __insertionAdapterOfActivityLogEntity;

  private final EntityInsertionAdapter<ScanHistoryEntity> __insertionAdapterOfScanHistoryEntity;

  // A single shared DELETE statement; each trimLogs call acquires it, binds its own keep value and
  // hands it back.
  private final SharedSQLiteStatement __preparedStmtOfTrimLogs;

  public LanvavelDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceSnapshotEntity = new EntityInsertionAdapter<DeviceSnapshotEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Parameter positions 1 to 14 follow the column list in order, so bind must use the same
        // indices. OR ABORT makes a duplicate nonzero id fail with a constraint error instead of
        // replacing the existing row.
        return "INSERT OR ABORT INTO `device_snapshots` (`id`,`timestamp`,`manufacturer`,`model`,`androidVersion`,`apiLevel`,`buildFingerprint`,`totalRamBytes`,`totalStorageBytes`,`batteryPercent`,`displayResolution`,`openGlVersion`,`vulkanVersion`,`capabilitySummary`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DeviceSnapshotEntity entity) {
        // A nonzero id is stored exactly as given, so passing the id of a row that already exists
        // aborts the insert.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getTimestamp());
        statement.bindString(3, entity.getManufacturer());
        statement.bindString(4, entity.getModel());
        statement.bindString(5, entity.getAndroidVersion());
        // The boxed Integer and Long fields each get a null branch, because unboxing a null into
        // bindLong would throw NullPointerException; for example, a null apiLevel is stored as SQL
        // NULL. The String fields are bound directly with no such branch.
        if (entity.getApiLevel() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getApiLevel());
        }
        statement.bindString(7, entity.getBuildFingerprint());
        if (entity.getTotalRamBytes() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getTotalRamBytes());
        }
        if (entity.getTotalStorageBytes() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getTotalStorageBytes());
        }
        if (entity.getBatteryPercent() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getBatteryPercent());
        }
        statement.bindString(11, entity.getDisplayResolution());
        statement.bindString(12, entity.getOpenGlVersion());
        statement.bindString(13, entity.getVulkanVersion());
        // Index 14 is the last placeholder; adding a column means extending both the column list
        // and this sequence.
        statement.bindString(14, entity.getCapabilitySummary());
      }
    };
    this.__insertionAdapterOfCapabilityRecordEntity = new EntityInsertionAdapter<CapabilityRecordEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Seven placeholders in order: id, snapshotId, capabilityId, status, reason, access,
        // timestamp.
        return "INSERT OR ABORT INTO `capability_records` (`id`,`snapshotId`,`capabilityId`,`status`,`reason`,`access`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CapabilityRecordEntity entity) {
        statement.bindLong(1, entity.getId());
        // A null snapshotId is stored as SQL NULL rather than 0, so the record is left without a
        // snapshot reference.
        if (entity.getSnapshotId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getSnapshotId());
        }
        statement.bindString(3, entity.getCapabilityId());
        statement.bindString(4, entity.getStatus());
        statement.bindString(5, entity.getReason());
        statement.bindString(6, entity.getAccess());
        statement.bindLong(7, entity.getTimestamp());
      }
    };
    this.__insertionAdapterOfActivityLogEntity = new EntityInsertionAdapter<ActivityLogEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Seven placeholders in column order; no field of this entity is bound with a null branch.
        return "INSERT OR ABORT INTO `activity_logs` (`id`,`timestamp`,`category`,`severity`,`source`,`result`,`durationMs`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ActivityLogEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getTimestamp());
        statement.bindString(3, entity.getCategory());
        statement.bindString(4, entity.getSeverity());
        statement.bindString(5, entity.getSource());
        statement.bindString(6, entity.getResult());
        // durationMs is a primitive long, so it always has a value and is never stored as NULL.
        statement.bindLong(7, entity.getDurationMs());
      }
    };
    this.__insertionAdapterOfScanHistoryEntity = new EntityInsertionAdapter<ScanHistoryEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Five placeholders; snapshotId comes last here, unlike its second position in
        // capability_records.
        return "INSERT OR ABORT INTO `scan_history` (`id`,`timestamp`,`result`,`durationMs`,`snapshotId`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ScanHistoryEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getTimestamp());
        statement.bindString(3, entity.getResult());
        statement.bindLong(4, entity.getDurationMs());
        // As with capability records, a missing snapshotId is stored as NULL.
        if (entity.getSnapshotId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getSnapshotId());
        }
      }
    };
    // Keeps the newest keep rows; a keep of 0 empties the table.
    this.__preparedStmtOfTrimLogs = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Example: with 120 rows and a keep of 100, the subquery picks the ids of the 100 newest
        // rows by timestamp and the outer DELETE removes the other 20. Among rows that share a
        // timestamp at the cut-off, ORDER BY alone does not fix which ones survive. A negative
        // keep means no limit in SQLite, so nothing is deleted.
        final String _query = "DELETE FROM activity_logs WHERE id NOT IN (SELECT id FROM activity_logs ORDER BY timestamp DESC LIMIT ?)";
        return _query;
      }
    };
  }

  // Returns the new row id, which callers pass on as snapshotId.
  @Override
  public Object insertSnapshot(final DeviceSnapshotEntity entity,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the
        // finally block rolls the transaction back before the exception reaches the caller.
        __db.beginTransaction();
        try {
          // insertAndReturnId yields the rowid of the new row; when id was 0 this is the value
          // AUTOINCREMENT just assigned.
          final Long _result = __insertionAdapterOfDeviceSnapshotEntity.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<DeviceSnapshotEntity>> observeSnapshots(final int limit) {
    // Rows come back newest first. A negative limit returns every row, and rows with equal
    // timestamps have no fixed order among themselves.
    final String _sql = "SELECT * FROM device_snapshots ORDER BY timestamp DESC LIMIT ?";
    // The limit is bound once, here, so every rerun of the Flow uses the same value; a different
    // limit needs a new call and a new Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    // Here false means the query runs outside a transaction. The table array makes the Flow
    // re-query and emit a fresh list after any write to device_snapshots, and only after writes to
    // that table.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"device_snapshots"}, new Callable<List<DeviceSnapshotEntity>>() {
      @Override
      @NonNull
      public List<DeviceSnapshotEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is presized to the row count; an empty table yields an empty list, not null.
          final List<DeviceSnapshotEntity> _result = new ArrayList<DeviceSnapshotEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comLanvavelAppDataDatabaseDeviceSnapshotEntity(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query can run again on every invalidation, so it cannot be released after the first
        // run; it is returned to the pool only when this callable is finalized.
        _statement.release();
      }
    });
  }

  // The whole list goes in one transaction; a failing row rolls back every row.
  @Override
  public Object insertCapabilities(final List<CapabilityRecordEntity> entities,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All rows are written through the one adapter statement inside the same transaction. An
          // empty list inserts nothing and still commits. No ids are returned.
          __insertionAdapterOfCapabilityRecordEntity.insert(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<ActivityLogEntity>> observeLogs(final int limit) {
    final String _sql = "SELECT * FROM activity_logs ORDER BY timestamp DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    // Same shape as observeSnapshots: it watches activity_logs only, so trimLogs and insertLog
    // both cause a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"activity_logs"}, new Callable<List<ActivityLogEntity>>() {
      @Override
      @NonNull
      public List<ActivityLogEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Presized to the row count, which gives an empty list when no rows match.
          final List<ActivityLogEntity> _result = new ArrayList<ActivityLogEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comLanvavelAppDataDatabaseActivityLogEntity(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released at finalization for the same reason as the snapshot query: the Flow may reuse
        // the statement any number of times.
        _statement.release();
      }
    });
  }

  @Override
  public Object insertLog(final ActivityLogEntity entity,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the new rowid, with the same rollback on failure as insertSnapshot.
          final Long _result = __insertionAdapterOfActivityLogEntity.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertScan(final ScanHistoryEntity entity,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Scan rows follow the same single-row transaction and rowid return as the other
          // inserts.
          final Long _result = __insertionAdapterOfScanHistoryEntity.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object trimLogs(final int keep, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is acquired and bound before the transaction starts. The outer
        // finally returns it to the pool even when the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfTrimLogs.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, keep);
        try {
          __db.beginTransaction();
          try {
            // The count of deleted rows is discarded, so callers cannot tell how many rows were
            // trimmed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Releasing here, after endTransaction, lets the next trimLogs call reuse the same
          // compiled statement.
          __preparedStmtOfTrimLogs.release(_stmt);
        }
      }
    }, $completion);
  }

  // Maps the current row by column name; a missing column throws.
  @NonNull
  private DeviceSnapshotEntity __entityCursorConverter_comLanvavelAppDataDatabaseDeviceSnapshotEntity(@NonNull final Cursor _cursor) {
    // The converter runs once per row, so these index lookups are repeated for every row of the
    // result.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
    final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer");
    final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
    final int _cursorIndexOfAndroidVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "androidVersion");
    final int _cursorIndexOfApiLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "apiLevel");
    final int _cursorIndexOfBuildFingerprint = CursorUtil.getColumnIndexOrThrow(_cursor, "buildFingerprint");
    final int _cursorIndexOfTotalRamBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalRamBytes");
    final int _cursorIndexOfTotalStorageBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalStorageBytes");
    final int _cursorIndexOfBatteryPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryPercent");
    final int _cursorIndexOfDisplayResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "displayResolution");
    final int _cursorIndexOfOpenGlVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "openGlVersion");
    final int _cursorIndexOfVulkanVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "vulkanVersion");
    final int _cursorIndexOfCapabilitySummary = CursorUtil.getColumnIndexOrThrow(_cursor, "capabilitySummary");
    final DeviceSnapshotEntity _entity;
    final long _tmpId;
    _tmpId = _cursor.getLong(_cursorIndexOfId);
    final long _tmpTimestamp;
    _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
    final String _tmpManufacturer;
    _tmpManufacturer = _cursor.getString(_cursorIndexOfManufacturer);
    final String _tmpModel;
    _tmpModel = _cursor.getString(_cursorIndexOfModel);
    final String _tmpAndroidVersion;
    _tmpAndroidVersion = _cursor.getString(_cursorIndexOfAndroidVersion);
    final Integer _tmpApiLevel;
    // The isNull check makes a stored NULL come back as null instead of whatever number getInt
    // would return; the four nullable numeric columns all use this pattern.
    if (_cursor.isNull(_cursorIndexOfApiLevel)) {
      _tmpApiLevel = null;
    } else {
      _tmpApiLevel = _cursor.getInt(_cursorIndexOfApiLevel);
    }
    final String _tmpBuildFingerprint;
    _tmpBuildFingerprint = _cursor.getString(_cursorIndexOfBuildFingerprint);
    final Long _tmpTotalRamBytes;
    if (_cursor.isNull(_cursorIndexOfTotalRamBytes)) {
      _tmpTotalRamBytes = null;
    } else {
      _tmpTotalRamBytes = _cursor.getLong(_cursorIndexOfTotalRamBytes);
    }
    final Long _tmpTotalStorageBytes;
    if (_cursor.isNull(_cursorIndexOfTotalStorageBytes)) {
      _tmpTotalStorageBytes = null;
    } else {
      _tmpTotalStorageBytes = _cursor.getLong(_cursorIndexOfTotalStorageBytes);
    }
    final Integer _tmpBatteryPercent;
    if (_cursor.isNull(_cursorIndexOfBatteryPercent)) {
      _tmpBatteryPercent = null;
    } else {
      _tmpBatteryPercent = _cursor.getInt(_cursorIndexOfBatteryPercent);
    }
    final String _tmpDisplayResolution;
    _tmpDisplayResolution = _cursor.getString(_cursorIndexOfDisplayResolution);
    final String _tmpOpenGlVersion;
    _tmpOpenGlVersion = _cursor.getString(_cursorIndexOfOpenGlVersion);
    final String _tmpVulkanVersion;
    _tmpVulkanVersion = _cursor.getString(_cursorIndexOfVulkanVersion);
    final String _tmpCapabilitySummary;
    _tmpCapabilitySummary = _cursor.getString(_cursorIndexOfCapabilitySummary);
    // Arguments are passed by position, so their order must match the entity constructor's
    // parameter order exactly; a swap between two String or two Long fields would compile and
    // silently mix up the values.
    _entity = new DeviceSnapshotEntity(_tmpId,_tmpTimestamp,_tmpManufacturer,_tmpModel,_tmpAndroidVersion,_tmpApiLevel,_tmpBuildFingerprint,_tmpTotalRamBytes,_tmpTotalStorageBytes,_tmpBatteryPercent,_tmpDisplayResolution,_tmpOpenGlVersion,_tmpVulkanVersion,_tmpCapabilitySummary);
    return _entity;
  }

  // Maps the current row by column name; a missing column throws.
  @NonNull
  private ActivityLogEntity __entityCursorConverter_comLanvavelAppDataDatabaseActivityLogEntity(@NonNull final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
    final int _cursorIndexOfSeverity = CursorUtil.getColumnIndexOrThrow(_cursor, "severity");
    final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
    final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
    final int _cursorIndexOfDurationMs = CursorUtil.getColumnIndexOrThrow(_cursor, "durationMs");
    final ActivityLogEntity _entity;
    final long _tmpId;
    // id and timestamp are read as primitive longs with no null check.
    _tmpId = _cursor.getLong(_cursorIndexOfId);
    final long _tmpTimestamp;
    _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
    final String _tmpCategory;
    _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
    final String _tmpSeverity;
    _tmpSeverity = _cursor.getString(_cursorIndexOfSeverity);
    final String _tmpSource;
    _tmpSource = _cursor.getString(_cursorIndexOfSource);
    final String _tmpResult;
    _tmpResult = _cursor.getString(_cursorIndexOfResult);
    final long _tmpDurationMs;
    // durationMs is also read with no null check, matching its primitive long binding on insert.
    _tmpDurationMs = _cursor.getLong(_cursorIndexOfDurationMs);
    // Seven arguments in the same order as the activity_logs column list.
    _entity = new ActivityLogEntity(_tmpId,_tmpTimestamp,_tmpCategory,_tmpSeverity,_tmpSource,_tmpResult,_tmpDurationMs);
    return _entity;
  }

  // The list is empty because every column maps to a long, an int or a String, so no type
  // converter classes are needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
