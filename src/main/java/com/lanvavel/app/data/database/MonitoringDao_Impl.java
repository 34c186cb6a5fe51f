/*
 * Stores and reads device monitoring data in two SQLite tables through Room: one row per captured
 * sample in monitoring_samples, and one row per finished session in session_summaries. Writes are
 * suspending calls, and each one runs in its own transaction. These writes are inserts, a
 * replace-on-conflict upsert, and deletes by age, and they use statement helpers built once in the
 * constructor and reused by every later call. Reads either fetch one session's samples once, or
 * return Flows that run their query again whenever their table changes. Every read and write maps
 * columns to entity fields by hand: nullable numbers go to SQL NULL, and nullable booleans go to
 * 1, 0 or NULL, then back.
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
 * Implements MonitoringDao over a single RoomDatabase. Every field below belongs to that database,
 * and the write helpers keep their statements for reuse across calls instead of building new SQL
 * each time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MonitoringDao_Impl implements MonitoringDao {
  // Owns every transaction, cursor query and change-tracking Flow in this class. Each callable
  // begins and ends its own transaction on it.
  private final RoomDatabase __db;

  // Uses INSERT OR ABORT, so a sample that breaks a table constraint makes the insert fail rather
  // than overwrite an existing row.
  private final EntityInsertionAdapter<MonitoringSampleEntity> __insertionAdapterOfMonitoringSampleEntity;

  // Uses INSERT OR REPLACE, which is what gives upsertSummary its replace-on-conflict behaviour.
  private final EntityInsertionAdapter<SessionSummaryEntity> __insertionAdapterOfSessionSummaryEntity;

  // Shared delete statement for trimSamples. Each call must acquire it before binding and release
  // it afterwards, so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfTrimSamples;

  // Shared delete statement for trimSummaries, with the same acquire-then-release rule as the
  // samples trim.
  private final SharedSQLiteStatement __preparedStmtOfTrimSummaries;

  // Builds the four write helpers and ties each to the same database, so they all share its
  // connection and transaction state.
  public MonitoringDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMonitoringSampleEntity = new EntityInsertionAdapter<MonitoringSampleEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL and passes any other id through unchanged. For
        // example, a new sample built with id 0 is written with a NULL id, while id 42 is stored
        // as 42.
        return "INSERT OR ABORT INTO `monitoring_samples` (`id`,`sessionId`,`capturedAt`,`batteryPercent`,`batteryTemperatureC`,`batteryCurrentMa`,`thermalStatus`,`availableMemoryMb`,`memoryPressure`,`freeStorageMb`,`networkType`,`networkValidated`,`networkMetered`,`latencyMs`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MonitoringSampleEntity entity) {
        // Parameter numbers follow the column order in the INSERT text: 1 is id, 2 is sessionId,
        // and so on up to 14 for latencyMs. Adding a column means shifting every index after it.
        statement.bindLong(1, entity.getId());
        // sessionId, capturedAt, memoryPressure and networkType are bound with no null branch, so
        // these columns always take the getter's value directly.
        statement.bindString(2, entity.getSessionId());
        statement.bindLong(3, entity.getCapturedAt());
        // Each optional reading is bound as NULL when absent and as a REAL otherwise. For example,
        // 87.5 binds 87.5, and a missing reading binds NULL rather than 0, so the two stay
        // distinct on read.
        if (entity.getBatteryPercent() == null) {
          statement.bindNull(4);
        } else {
          statement.bindDouble(4, entity.getBatteryPercent());
        }
        if (entity.getBatteryTemperatureC() == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, entity.getBatteryTemperatureC());
        }
        if (entity.getBatteryCurrentMa() == null) {
          statement.bindNull(6);
        } else {
          statement.bindDouble(6, entity.getBatteryCurrentMa());
        }
        if (entity.getThermalStatus() == null) {
          statement.bindNull(7);
        } else {
          // thermalStatus is written with bindDouble as a REAL, and the readers below fetch it
          // back with getDouble.
          statement.bindDouble(7, entity.getThermalStatus());
        }
        if (entity.getAvailableMemoryMb() == null) {
          statement.bindNull(8);
        } else {
          statement.bindDouble(8, entity.getAvailableMemoryMb());
        }
        statement.bindString(9, entity.getMemoryPressure());
        if (entity.getFreeStorageMb() == null) {
          statement.bindNull(10);
        } else {
          statement.bindDouble(10, entity.getFreeStorageMb());
        }
        statement.bindString(11, entity.getNetworkType());
        // Nullable booleans are stored three ways: true as 1, false as 0, and null as SQL NULL.
        // This keeps an unknown validation state apart from a known false.
        final Integer _tmp;
        if (entity.getNetworkValidated() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getNetworkValidated() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp);
        }
        // The metered flag follows the same 1, 0 or NULL encoding, bound to parameter 13.
        final Integer _tmp_1;
        if (entity.getNetworkMetered() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getNetworkMetered() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_1);
        }
        // latencyMs is the last parameter, 14, and is NULL when no latency was measured.
        if (entity.getLatencyMs() == null) {
          statement.bindNull(14);
        } else {
          statement.bindDouble(14, entity.getLatencyMs());
        }
      }
    };
    this.__insertionAdapterOfSessionSummaryEntity = new EntityInsertionAdapter<SessionSummaryEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Under OR REPLACE, a row that clashes with the new one on a unique or primary-key column
        // is deleted first, and the new row takes its place whole. No old column values are merged
        // in.
        return "INSERT OR REPLACE INTO `session_summaries` (`sessionId`,`packageName`,`endedAt`,`sampleCount`,`condition`,`dataQuality`,`batteryStart`,`batteryEnd`,`batteryDrainPercent`,`maxBatteryTemperatureC`,`maxThermalStatus`,`lowMemorySamples`,`averageLatencyMs`,`p95LatencyMs`,`jitterMs`,`recommendations`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SessionSummaryEntity entity) {
        // Sixteen parameters in the same order as the column list. Index 1 is sessionId and index
        // 16 is recommendations.
        statement.bindString(1, entity.getSessionId());
        statement.bindString(2, entity.getPackageName());
        statement.bindLong(3, entity.getEndedAt());
        // sampleCount here and lowMemorySamples at index 12 are plain integers bound with
        // bindLong, so they are never NULL in the table.
        statement.bindLong(4, entity.getSampleCount());
        statement.bindString(5, entity.getCondition());
        statement.bindString(6, entity.getDataQuality());
        // Battery, thermal and latency figures are optional. Each binds NULL when the entity has
        // none, so a summary with no battery data keeps NULL rather than 0.
        if (entity.getBatteryStart() == null) {
          statement.bindNull(7);
        } else {
          statement.bindDouble(7, entity.getBatteryStart());
        }
        if (entity.getBatteryEnd() == null) {
          statement.bindNull(8);
        } else {
          statement.bindDouble(8, entity.getBatteryEnd());
        }
        if (entity.getBatteryDrainPercent() == null) {
          statement.bindNull(9);
        } else {
          statement.bindDouble(9, entity.getBatteryDrainPercent());
        }
        if (entity.getMaxBatteryTemperatureC() == null) {
          statement.bindNull(10);
        } else {
          statement.bindDouble(10, entity.getMaxBatteryTemperatureC());
        }
        if (entity.getMaxThermalStatus() == null) {
          statement.bindNull(11);
        } else {
          statement.bindDouble(11, entity.getMaxThermalStatus());
        }
        statement.bindLong(12, entity.getLowMemorySamples());
        if (entity.getAverageLatencyMs() == null) {
          statement.bindNull(13);
        } else {
          statement.bindDouble(13, entity.getAverageLatencyMs());
        }
        if (entity.getP95LatencyMs() == null) {
          statement.bindNull(14);
        } else {
          statement.bindDouble(14, entity.getP95LatencyMs());
        }
        if (entity.getJitterMs() == null) {
          statement.bindNull(15);
        } else {
          statement.bindDouble(15, entity.getJitterMs());
        }
        // recommendations is bound as one string, with no conversion of its contents.
        statement.bindString(16, entity.getRecommendations());
      }
    };
    this.__preparedStmtOfTrimSamples = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Uses a strict less-than. With a cutoff of 1000, samples captured at 999 are deleted,
        // while those at 1000 and 1001 are kept.
        final String _query = "DELETE FROM monitoring_samples WHERE capturedAt < ?";
        return _query;
      }
    };
    this.__preparedStmtOfTrimSummaries = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same strict rule on endedAt. A summary ending exactly at the cutoff survives the trim.
        final String _query = "DELETE FROM session_summaries WHERE endedAt < ?";
        return _query;
      }
    };
  }

  // Suspends until the sample is stored. The true flag tells CoroutinesRoom this work is a
  // transaction, and the callable itself opens and commits it.
  @Override
  public Object insertSample(final MonitoringSampleEntity sample,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls back
        // before the exception reaches the caller. A constraint conflict under OR ABORT is one
        // such case.
        __db.beginTransaction();
        try {
          __insertionAdapterOfMonitoringSampleEntity.insert(sample);
          __db.setTransactionSuccessful();
          // Returning Unit.INSTANCE lets the suspending call resume with Unit once the commit in
          // the finally block has run.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Writes one summary through the OR REPLACE adapter. Calling it twice with rows that conflict on
  // a key leaves only the second version in the table.
  @Override
  public Object upsertSummary(final SessionSummaryEntity summary,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The begin, mark-successful, end sequence matches insertSample. Without
        // setTransactionSuccessful, endTransaction would discard the write.
        __db.beginTransaction();
        try {
          __insertionAdapterOfSessionSummaryEntity.insert(summary);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes samples captured before the cutoff and returns how many rows went. Run against rows at
  // 999, 1000 and 1001 with cutoff 1000, it returns 1.
  @Override
  public Object trimSamples(final long cutoff, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The cutoff is bound before the transaction starts. The outer finally releases the
        // statement even if beginning the transaction or running the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfTrimSamples.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, cutoff);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of rows removed, which becomes the suspending
            // call's result. When nothing is older than the cutoff, the result is 0.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Releasing the statement here hands it back to the shared helper. Skipping the release
          // would leave it held for later trimSamples calls.
          __preparedStmtOfTrimSamples.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes summaries whose endedAt is before the cutoff and returns the deleted row count, in the
  // same way as trimSamples.
  @Override
  public Object trimSummaries(final long cutoff, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // Same acquire, bind, transaction and release order as the samples trim, using the
        // summaries statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfTrimSummaries.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, cutoff);
        try {
          __db.beginTransaction();
          try {
            // Gives the number of summaries removed. It is 0 if none ended before the cutoff.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // The release sits in the outer finally, so it runs whether the delete commits or
          // throws.
          __preparedStmtOfTrimSummaries.release(_stmt);
        }
      }
    }, $completion);
  }

  // One-shot read of every sample for a session, oldest first. Unlike observeLatest, it does not
  // watch the table for later changes.
  @Override
  public Object samples(final String sessionId,
      final Continuation<? super List<MonitoringSampleEntity>> $completion) {
    // Sorting by capturedAt ascending lets callers treat the list as a time series. Samples with
    // equal timestamps come back in an order SQLite does not specify.
    final String _sql = "SELECT * FROM monitoring_samples WHERE sessionId = ? ORDER BY capturedAt";
    // The query object is acquired per call with one argument slot, and it is released in the
    // callable's finally. Each call therefore builds and frees its own.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, sessionId);
    // The cancellation signal is passed to CoroutinesRoom, so cancelling the calling coroutine can
    // cancel this read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag marks this as a plain read, with no transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MonitoringSampleEntity>>() {
      @Override
      @NonNull
      public List<MonitoringSampleEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the row loop.
          // getColumnIndexOrThrow throws if the table lacks any of these columns.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final int _cursorIndexOfCapturedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "capturedAt");
          final int _cursorIndexOfBatteryPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryPercent");
          final int _cursorIndexOfBatteryTemperatureC = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryTemperatureC");
          final int _cursorIndexOfBatteryCurrentMa = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryCurrentMa");
          final int _cursorIndexOfThermalStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "thermalStatus");
          final int _cursorIndexOfAvailableMemoryMb = CursorUtil.getColumnIndexOrThrow(_cursor, "availableMemoryMb");
          final int _cursorIndexOfMemoryPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "memoryPressure");
          final int _cursorIndexOfFreeStorageMb = CursorUtil.getColumnIndexOrThrow(_cursor, "freeStorageMb");
          final int _cursorIndexOfNetworkType = CursorUtil.getColumnIndexOrThrow(_cursor, "networkType");
          final int _cursorIndexOfNetworkValidated = CursorUtil.getColumnIndexOrThrow(_cursor, "networkValidated");
          final int _cursorIndexOfNetworkMetered = CursorUtil.getColumnIndexOrThrow(_cursor, "networkMetered");
          final int _cursorIndexOfLatencyMs = CursorUtil.getColumnIndexOrThrow(_cursor, "latencyMs");
          // The list is sized to the cursor's row count. A session with no samples yields an empty
          // list, not null.
          final List<MonitoringSampleEntity> _result = new ArrayList<MonitoringSampleEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MonitoringSampleEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpSessionId;
            _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            final long _tmpCapturedAt;
            _tmpCapturedAt = _cursor.getLong(_cursorIndexOfCapturedAt);
            final Double _tmpBatteryPercent;
            // Checking isNull first keeps a NULL column as a null Double instead of a numeric
            // reading.
            if (_cursor.isNull(_cursorIndexOfBatteryPercent)) {
              _tmpBatteryPercent = null;
            } else {
              _tmpBatteryPercent = _cursor.getDouble(_cursorIndexOfBatteryPercent);
            }
            final Double _tmpBatteryTemperatureC;
            if (_cursor.isNull(_cursorIndexOfBatteryTemperatureC)) {
              _tmpBatteryTemperatureC = null;
            } else {
              _tmpBatteryTemperatureC = _cursor.getDouble(_cursorIndexOfBatteryTemperatureC);
            }
            final Double _tmpBatteryCurrentMa;
            if (_cursor.isNull(_cursorIndexOfBatteryCurrentMa)) {
              _tmpBatteryCurrentMa = null;
            } else {
              _tmpBatteryCurrentMa = _cursor.getDouble(_cursorIndexOfBatteryCurrentMa);
            }
            final Double _tmpThermalStatus;
            if (_cursor.isNull(_cursorIndexOfThermalStatus)) {
              _tmpThermalStatus = null;
            } else {
              _tmpThermalStatus = _cursor.getDouble(_cursorIndexOfThermalStatus);
            }
            final Double _tmpAvailableMemoryMb;
            if (_cursor.isNull(_cursorIndexOfAvailableMemoryMb)) {
              _tmpAvailableMemoryMb = null;
            } else {
              _tmpAvailableMemoryMb = _cursor.getDouble(_cursorIndexOfAvailableMemoryMb);
            }
            final String _tmpMemoryPressure;
            _tmpMemoryPressure = _cursor.getString(_cursorIndexOfMemoryPressure);
            final Double _tmpFreeStorageMb;
            if (_cursor.isNull(_cursorIndexOfFreeStorageMb)) {
              _tmpFreeStorageMb = null;
            } else {
              _tmpFreeStorageMb = _cursor.getDouble(_cursorIndexOfFreeStorageMb);
            }
            final String _tmpNetworkType;
            _tmpNetworkType = _cursor.getString(_cursorIndexOfNetworkType);
            final Boolean _tmpNetworkValidated;
            final Integer _tmp;
            // Reads the stored integer back into a Boolean: NULL gives null, 0 gives false, and
            // any other value gives true. For example, a stored 2 becomes true.
            if (_cursor.isNull(_cursorIndexOfNetworkValidated)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfNetworkValidated);
            }
            if (_tmp == null) {
              _tmpNetworkValidated = null;
            } else {
              _tmpNetworkValidated = _tmp != 0;
            }
            final Boolean _tmpNetworkMetered;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfNetworkMetered)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfNetworkMetered);
            }
            if (_tmp_1 == null) {
              _tmpNetworkMetered = null;
            } else {
              _tmpNetworkMetered = _tmp_1 != 0;
            }
            final Double _tmpLatencyMs;
            if (_cursor.isNull(_cursorIndexOfLatencyMs)) {
              _tmpLatencyMs = null;
            } else {
              _tmpLatencyMs = _cursor.getDouble(_cursorIndexOfLatencyMs);
            }
            // Arguments must follow the entity constructor's parameter order, which here matches
            // the table's column order.
            _item = new MonitoringSampleEntity(_tmpId,_tmpSessionId,_tmpCapturedAt,_tmpBatteryPercent,_tmpBatteryTemperatureC,_tmpBatteryCurrentMa,_tmpThermalStatus,_tmpAvailableMemoryMb,_tmpMemoryPressure,_tmpFreeStorageMb,_tmpNetworkType,_tmpNetworkValidated,_tmpNetworkMetered,_tmpLatencyMs);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query in finally frees both even when a column
          // lookup or conversion throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns a Flow of the newest sample for one session. Its query stays bound to that sessionId
  // for the life of the Flow.
  @Override
  public Flow<MonitoringSampleEntity> observeLatest(final String sessionId) {
    // Descending order with LIMIT 1 picks the latest capturedAt. If two samples share that
    // timestamp, which one is returned is not specified.
    final String _sql = "SELECT * FROM monitoring_samples WHERE sessionId = ? ORDER BY capturedAt DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, sessionId);
    // The Flow reruns the query whenever monitoring_samples changes, including inserts for other
    // sessions and trims. It may therefore emit the same sample again.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"monitoring_samples"}, new Callable<MonitoringSampleEntity>() {
      @Override
      @Nullable
      public MonitoringSampleEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final int _cursorIndexOfCapturedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "capturedAt");
          final int _cursorIndexOfBatteryPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryPercent");
          final int _cursorIndexOfBatteryTemperatureC = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryTemperatureC");
          final int _cursorIndexOfBatteryCurrentMa = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryCurrentMa");
          final int _cursorIndexOfThermalStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "thermalStatus");
          final int _cursorIndexOfAvailableMemoryMb = CursorUtil.getColumnIndexOrThrow(_cursor, "availableMemoryMb");
          final int _cursorIndexOfMemoryPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "memoryPressure");
          final int _cursorIndexOfFreeStorageMb = CursorUtil.getColumnIndexOrThrow(_cursor, "freeStorageMb");
          final int _cursorIndexOfNetworkType = CursorUtil.getColumnIndexOrThrow(_cursor, "networkType");
          final int _cursorIndexOfNetworkValidated = CursorUtil.getColumnIndexOrThrow(_cursor, "networkValidated");
          final int _cursorIndexOfNetworkMetered = CursorUtil.getColumnIndexOrThrow(_cursor, "networkMetered");
          final int _cursorIndexOfLatencyMs = CursorUtil.getColumnIndexOrThrow(_cursor, "latencyMs");
          final MonitoringSampleEntity _result;
          // moveToFirst returns false on an empty result, which takes the null branch below.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpSessionId;
            _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            final long _tmpCapturedAt;
            _tmpCapturedAt = _cursor.getLong(_cursorIndexOfCapturedAt);
            final Double _tmpBatteryPercent;
            if (_cursor.isNull(_cursorIndexOfBatteryPercent)) {
              _tmpBatteryPercent = null;
            } else {
              _tmpBatteryPercent = _cursor.getDouble(_cursorIndexOfBatteryPercent);
            }
            final Double _tmpBatteryTemperatureC;
            if (_cursor.isNull(_cursorIndexOfBatteryTemperatureC)) {
              _tmpBatteryTemperatureC = null;
            } else {
              _tmpBatteryTemperatureC = _cursor.getDouble(_cursorIndexOfBatteryTemperatureC);
            }
            final Double _tmpBatteryCurrentMa;
            if (_cursor.isNull(_cursorIndexOfBatteryCurrentMa)) {
              _tmpBatteryCurrentMa = null;
            } else {
              _tmpBatteryCurrentMa = _cursor.getDouble(_cursorIndexOfBatteryCurrentMa);
            }
            final Double _tmpThermalStatus;
            if (_cursor.isNull(_cursorIndexOfThermalStatus)) {
              _tmpThermalStatus = null;
            } else {
              _tmpThermalStatus = _cursor.getDouble(_cursorIndexOfThermalStatus);
            }
            final Double _tmpAvailableMemoryMb;
            if (_cursor.isNull(_cursorIndexOfAvailableMemoryMb)) {
              _tmpAvailableMemoryMb = null;
            } else {
              _tmpAvailableMemoryMb = _cursor.getDouble(_cursorIndexOfAvailableMemoryMb);
            }
            final String _tmpMemoryPressure;
            _tmpMemoryPressure = _cursor.getString(_cursorIndexOfMemoryPressure);
            final Double _tmpFreeStorageMb;
            if (_cursor.isNull(_cursorIndexOfFreeStorageMb)) {
              _tmpFreeStorageMb = null;
            } else {
              _tmpFreeStorageMb = _cursor.getDouble(_cursorIndexOfFreeStorageMb);
            }
            final String _tmpNetworkType;
            _tmpNetworkType = _cursor.getString(_cursorIndexOfNetworkType);
            final Boolean _tmpNetworkValidated;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfNetworkValidated)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfNetworkValidated);
            }
            if (_tmp == null) {
              _tmpNetworkValidated = null;
            } else {
              _tmpNetworkValidated = _tmp != 0;
            }
            final Boolean _tmpNetworkMetered;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfNetworkMetered)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfNetworkMetered);
            }
            if (_tmp_1 == null) {
              _tmpNetworkMetered = null;
            } else {
              _tmpNetworkMetered = _tmp_1 != 0;
            }
            final Double _tmpLatencyMs;
            if (_cursor.isNull(_cursorIndexOfLatencyMs)) {
              _tmpLatencyMs = null;
            } else {
              _tmpLatencyMs = _cursor.getDouble(_cursorIndexOfLatencyMs);
            }
            _result = new MonitoringSampleEntity(_tmpId,_tmpSessionId,_tmpCapturedAt,_tmpBatteryPercent,_tmpBatteryTemperatureC,_tmpBatteryCurrentMa,_tmpThermalStatus,_tmpAvailableMemoryMb,_tmpMemoryPressure,_tmpFreeStorageMb,_tmpNetworkType,_tmpNetworkValidated,_tmpNetworkMetered,_tmpLatencyMs);
          } else {
            // The Flow emits null while the session has no samples, and also after a trim removes
            // all of them.
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because the same query object is reused each time the
          // Flow runs again.
          _cursor.close();
        }
      }

      // Releases the query only when this callable is finalized. Releasing it after one run would
      // break later re-queries from the Flow.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a Flow of the most recent session summaries, newest endedAt first, capped at limit
  // rows.
  @Override
  public Flow<List<SessionSummaryEntity>> observeSummaries(final int limit) {
    // SQLite treats a negative LIMIT as no limit, and a limit of 0 yields an empty list.
    final String _sql = "SELECT * FROM session_summaries ORDER BY endedAt DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int limit is widened to a long for binding. Its value is fixed for the life of this
    // Flow.
    _statement.bindLong(_argIndex, limit);
    // Any write to session_summaries reruns the query and emits a fresh list. This covers upserts
    // and trims.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"session_summaries"}, new Callable<List<SessionSummaryEntity>>() {
      @Override
      @NonNull
      public List<SessionSummaryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
          final int _cursorIndexOfEndedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "endedAt");
          final int _cursorIndexOfSampleCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleCount");
          final int _cursorIndexOfCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "condition");
          final int _cursorIndexOfDataQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "dataQuality");
          final int _cursorIndexOfBatteryStart = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryStart");
          final int _cursorIndexOfBatteryEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryEnd");
          final int _cursorIndexOfBatteryDrainPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryDrainPercent");
          final int _cursorIndexOfMaxBatteryTemperatureC = CursorUtil.getColumnIndexOrThrow(_cursor, "maxBatteryTemperatureC");
          final int _cursorIndexOfMaxThermalStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "maxThermalStatus");
          final int _cursorIndexOfLowMemorySamples = CursorUtil.getColumnIndexOrThrow(_cursor, "lowMemorySamples");
          final int _cursorIndexOfAverageLatencyMs = CursorUtil.getColumnIndexOrThrow(_cursor, "averageLatencyMs");
          final int _cursorIndexOfP95LatencyMs = CursorUtil.getColumnIndexOrThrow(_cursor, "p95LatencyMs");
          final int _cursorIndexOfJitterMs = CursorUtil.getColumnIndexOrThrow(_cursor, "jitterMs");
          final int _cursorIndexOfRecommendations = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendations");
          // The list is presized to the row count. An empty table gives an empty list.
          final List<SessionSummaryEntity> _result = new ArrayList<SessionSummaryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SessionSummaryEntity _item;
            final String _tmpSessionId;
            _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            final String _tmpPackageName;
            _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            final long _tmpEndedAt;
            _tmpEndedAt = _cursor.getLong(_cursorIndexOfEndedAt);
            final int _tmpSampleCount;
            // sampleCount and, further down, lowMemorySamples are read with getInt and no null
            // check, matching how they are written as non-null longs.
            _tmpSampleCount = _cursor.getInt(_cursorIndexOfSampleCount);
            final String _tmpCondition;
            _tmpCondition = _cursor.getString(_cursorIndexOfCondition);
            final String _tmpDataQuality;
            _tmpDataQuality = _cursor.getString(_cursorIndexOfDataQuality);
            final Double _tmpBatteryStart;
            // Optional battery, thermal and latency figures use isNull first, so missing values
            // come back as null rather than 0.
            if (_cursor.isNull(_cursorIndexOfBatteryStart)) {
              _tmpBatteryStart = null;
            } else {
              _tmpBatteryStart = _cursor.getDouble(_cursorIndexOfBatteryStart);
            }
            final Double _tmpBatteryEnd;
            if (_cursor.isNull(_cursorIndexOfBatteryEnd)) {
              _tmpBatteryEnd = null;
            } else {
              _tmpBatteryEnd = _cursor.getDouble(_cursorIndexOfBatteryEnd);
            }
            final Double _tmpBatteryDrainPercent;
            if (_cursor.isNull(_cursorIndexOfBatteryDrainPercent)) {
              _tmpBatteryDrainPercent = null;
            } else {
              _tmpBatteryDrainPercent = _cursor.getDouble(_cursorIndexOfBatteryDrainPercent);
            }
            final Double _tmpMaxBatteryTemperatureC;
            if (_cursor.isNull(_cursorIndexOfMaxBatteryTemperatureC)) {
              _tmpMaxBatteryTemperatureC = null;
            } else {
              _tmpMaxBatteryTemperatureC = _cursor.getDouble(_cursorIndexOfMaxBatteryTemperatureC);
            }
            final Double _tmpMaxThermalStatus;
            if (_cursor.isNull(_cursorIndexOfMaxThermalStatus)) {
              _tmpMaxThermalStatus = null;
            } else {
              _tmpMaxThermalStatus = _cursor.getDouble(_cursorIndexOfMaxThermalStatus);
            }
            final int _tmpLowMemorySamples;
            _tmpLowMemorySamples = _cursor.getInt(_cursorIndexOfLowMemorySamples);
            final Double _tmpAverageLatencyMs;
            if (_cursor.isNull(_cursorIndexOfAverageLatencyMs)) {
              _tmpAverageLatencyMs = null;
            } else {
              _tmpAverageLatencyMs = _cursor.getDouble(_cursorIndexOfAverageLatencyMs);
            }
            final Double _tmpP95LatencyMs;
            if (_cursor.isNull(_cursorIndexOfP95LatencyMs)) {
              _tmpP95LatencyMs = null;
            } else {
              _tmpP95LatencyMs = _cursor.getDouble(_cursorIndexOfP95LatencyMs);
            }
            final Double _tmpJitterMs;
            if (_cursor.isNull(_cursorIndexOfJitterMs)) {
              _tmpJitterMs = null;
            } else {
              _tmpJitterMs = _cursor.getDouble(_cursorIndexOfJitterMs);
            }
            final String _tmpRecommendations;
            _tmpRecommendations = _cursor.getString(_cursorIndexOfRecommendations);
            // Arguments follow the SessionSummaryEntity constructor's order, which matches the
            // sixteen columns in the insert.
            _item = new SessionSummaryEntity(_tmpSessionId,_tmpPackageName,_tmpEndedAt,_tmpSampleCount,_tmpCondition,_tmpDataQuality,_tmpBatteryStart,_tmpBatteryEnd,_tmpBatteryDrainPercent,_tmpMaxBatteryTemperatureC,_tmpMaxThermalStatus,_tmpLowMemorySamples,_tmpAverageLatencyMs,_tmpP95LatencyMs,_tmpJitterMs,_tmpRecommendations);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run. The query stays alive for the next emission and is
          // released in finalize below.
          _cursor.close();
        }
      }

      // Frees the bound query once the Flow's callable is finalized, as in observeLatest.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list because no type converters are used. Boolean-to-integer conversion is
  // written out inline in the bind and read code.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
