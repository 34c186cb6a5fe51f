/*
 * Uses Room to store and read two tables: provider_health, which holds per-provider counters,
 * average latency and an optional circuit-open time, and provider_capability_cache, which holds
 * capability results tagged with a device fingerprint, SDK level and app version. The constructor
 * builds two insertion adapters and one shared DELETE statement against the same RoomDatabase, and
 * every later call reuses them. The write methods and capabilities are suspend functions that run
 * a Callable through CoroutinesRoom.execute, and each write runs inside its own transaction.
 * observeHealth instead returns a Flow that runs its query again whenever provider_health changes.
 * invalidateStaleCapabilities removes cache rows recorded under a different device, SDK or app
 * version.
 */
package com.lanvavel.app.data.database;

import android.database.Cursor;
import android.os.CancellationSignal;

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

public final class AccessDao_Impl implements AccessDao {
  /**
   * This single database runs every adapter, shared statement and query below, and it opens and
   * closes every transaction in this class.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused by every upsertHealth call.
   */
  private final EntityInsertionAdapter<ProviderHealthEntity> __insertionAdapterOfProviderHealthEntity;

  private final EntityInsertionAdapter<ProviderCapabilityCacheEntity> __insertionAdapterOfProviderCapabilityCacheEntity;

  /**
   * Holds one compiled DELETE statement. Each acquire must be paired with a release so the next
   * call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfInvalidateStaleCapabilities;

  public AccessDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProviderHealthEntity = new EntityInsertionAdapter<ProviderHealthEntity>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE deletes any row that conflicts on a primary-key or unique constraint
        // and then inserts the new row. An upsert therefore overwrites every column, not only the
        // counters that changed.
        return "INSERT OR REPLACE INTO `provider_health` (`provider`,`successCount`,`verificationSuccessCount`,`restoreSuccessCount`,`binderDeathCount`,`timeoutCount`,`averageLatencyMs`,`recentFailures`,`circuitOpenUntil`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final ProviderHealthEntity entity) {
        // Bind positions 1 to 10 match the column list in the query above by position only. A
        // column added or reordered in the query must be moved here too.
        statement.bindString(1, entity.getProvider());
        statement.bindLong(2, entity.getSuccessCount());
        statement.bindLong(3, entity.getVerificationSuccessCount());
        statement.bindLong(4, entity.getRestoreSuccessCount());
        statement.bindLong(5, entity.getBinderDeathCount());
        statement.bindLong(6, entity.getTimeoutCount());
        // averageLatencyMs is a boxed Double. A null value is bound as SQL NULL, because passing
        // it to bindDouble would unbox null and throw a NullPointerException.
        if (entity.getAverageLatencyMs() == null) {
          statement.bindNull(7);
        } else {
          statement.bindDouble(7, entity.getAverageLatencyMs());
        }
        statement.bindString(8, entity.getRecentFailures());
        // circuitOpenUntil follows the same rule as the latency: null is stored as NULL, otherwise
        // the Long value is stored.
        if (entity.getCircuitOpenUntil() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getCircuitOpenUntil());
        }
        statement.bindLong(10, entity.getUpdatedAt());
      }
    };
    this.__insertionAdapterOfProviderCapabilityCacheEntity = new EntityInsertionAdapter<ProviderCapabilityCacheEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `provider_capability_cache` (`provider`,`capability`,`supported`,`deviceFingerprint`,`androidSdk`,`appVersion`,`providerIdentity`,`providerInstance`,`checkedAt`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final ProviderCapabilityCacheEntity entity) {
        statement.bindString(1, entity.getProvider());
        statement.bindString(2, entity.getCapability());
        // SQLite has no boolean type, so supported is stored as 1 or 0. capabilities reads it back
        // with a non-zero test.
        final int _tmp = entity.getSupported() ? 1 : 0;
        statement.bindLong(3, _tmp);
        statement.bindString(4, entity.getDeviceFingerprint());
        statement.bindLong(5, entity.getAndroidSdk());
        statement.bindString(6, entity.getAppVersion());
        statement.bindString(7, entity.getProviderIdentity());
        // providerInstance is the only optional column in this table. The other strings are bound
        // without a null branch.
        if (entity.getProviderInstance() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getProviderInstance());
        }
        statement.bindLong(9, entity.getCheckedAt());
      }
    };
    this.__preparedStmtOfInvalidateStaleCapabilities = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A row is deleted if any one of its three columns differs from the arguments. Example
        // with arguments ("fpA", 34, "2.1"): a row ("fpA", 33, "2.1") is deleted because its SDK
        // differs, and a row ("fpA", 34, "2.1") is kept.
        final String _query = "DELETE FROM provider_capability_cache WHERE deviceFingerprint != ? OR androidSdk != ? OR appVersion != ?";
        return _query;
      }
    };
  }

  /**
   * Returns Object because a Kotlin suspend function can return a suspension marker instead of its
   * result. The inTransaction flag set to true makes CoroutinesRoom run the Callable on Room's
   * transaction dispatcher.
   */
  @Override
  public Object upsertHealth(final ProviderHealthEntity value,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful is reached only if the insert does not throw. endTransaction in
        // finally then commits, or rolls back if an exception escaped.
        __db.beginTransaction();
        try {
          __insertionAdapterOfProviderHealthEntity.insert(value);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Writes the whole list in one transaction, so a failure on any element rolls back the rows
   * written before it. An empty list commits nothing.
   */
  @Override
  public Object upsertCapabilities(final List<ProviderCapabilityCacheEntity> values,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfProviderCapabilityCacheEntity.insert(values);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object invalidateStaleCapabilities(final String fingerprint, final int sdk,
      final String version, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement keeps values from earlier calls, so all three parameters are bound
        // again on every call before it runs.
        final SupportSQLiteStatement _stmt = __preparedStmtOfInvalidateStaleCapabilities.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, fingerprint);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, sdk);
        _argIndex = 3;
        _stmt.bindString(_argIndex, version);
        // The outer finally releases the statement even if the transaction throws. Without it,
        // later calls could not reuse the compiled statement.
        try {
          __db.beginTransaction();
          try {
            // The number of deleted rows is returned here but discarded.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfInvalidateStaleCapabilities.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * The query is acquired once, outside the Callable, because the Flow can run the Callable many
   * times. It is released only in finalize.
   */
  @Override
  public Flow<List<ProviderHealthEntity>> observeHealth() {
    final String _sql = "SELECT * FROM provider_health";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array names only provider_health. Writes made through upsertHealth cause the query
    // to run again, while writes to provider_capability_cache do not.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"provider_health"}, new Callable<List<ProviderHealthEntity>>() {
      @Override
      public List<ProviderHealthEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run. A missing column throws
          // IllegalArgumentException instead of reading the wrong field.
          final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
          final int _cursorIndexOfSuccessCount = CursorUtil.getColumnIndexOrThrow(_cursor, "successCount");
          final int _cursorIndexOfVerificationSuccessCount = CursorUtil.getColumnIndexOrThrow(_cursor, "verificationSuccessCount");
          final int _cursorIndexOfRestoreSuccessCount = CursorUtil.getColumnIndexOrThrow(_cursor, "restoreSuccessCount");
          final int _cursorIndexOfBinderDeathCount = CursorUtil.getColumnIndexOrThrow(_cursor, "binderDeathCount");
          final int _cursorIndexOfTimeoutCount = CursorUtil.getColumnIndexOrThrow(_cursor, "timeoutCount");
          final int _cursorIndexOfAverageLatencyMs = CursorUtil.getColumnIndexOrThrow(_cursor, "averageLatencyMs");
          final int _cursorIndexOfRecentFailures = CursorUtil.getColumnIndexOrThrow(_cursor, "recentFailures");
          final int _cursorIndexOfCircuitOpenUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "circuitOpenUntil");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // The list is sized to the row count. An empty table yields an empty list, never null.
          final List<ProviderHealthEntity> _result = new ArrayList<ProviderHealthEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ProviderHealthEntity _item;
            final String _tmpProvider;
            _tmpProvider = _cursor.getString(_cursorIndexOfProvider);
            final int _tmpSuccessCount;
            _tmpSuccessCount = _cursor.getInt(_cursorIndexOfSuccessCount);
            final int _tmpVerificationSuccessCount;
            _tmpVerificationSuccessCount = _cursor.getInt(_cursorIndexOfVerificationSuccessCount);
            final int _tmpRestoreSuccessCount;
            _tmpRestoreSuccessCount = _cursor.getInt(_cursorIndexOfRestoreSuccessCount);
            final int _tmpBinderDeathCount;
            _tmpBinderDeathCount = _cursor.getInt(_cursorIndexOfBinderDeathCount);
            final int _tmpTimeoutCount;
            _tmpTimeoutCount = _cursor.getInt(_cursorIndexOfTimeoutCount);
            final Double _tmpAverageLatencyMs;
            // getDouble cannot return null, so the NULL check keeps a missing latency separate
            // from 0.0.
            if (_cursor.isNull(_cursorIndexOfAverageLatencyMs)) {
              _tmpAverageLatencyMs = null;
            } else {
              _tmpAverageLatencyMs = _cursor.getDouble(_cursorIndexOfAverageLatencyMs);
            }
            final String _tmpRecentFailures;
            _tmpRecentFailures = _cursor.getString(_cursorIndexOfRecentFailures);
            final Long _tmpCircuitOpenUntil;
            if (_cursor.isNull(_cursorIndexOfCircuitOpenUntil)) {
              _tmpCircuitOpenUntil = null;
            } else {
              _tmpCircuitOpenUntil = _cursor.getLong(_cursorIndexOfCircuitOpenUntil);
            }
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item = new ProviderHealthEntity(_tmpProvider,_tmpSuccessCount,_tmpVerificationSuccessCount,_tmpRestoreSuccessCount,_tmpBinderDeathCount,_tmpTimeoutCount,_tmpAverageLatencyMs,_tmpRecentFailures,_tmpCircuitOpenUntil,_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query once the Callable is garbage-collected, since the Flow may have
      // run it any number of times before that.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Runs one query for a single provider's cached capabilities and does not filter by fingerprint,
   * SDK or version. Stale rows are returned unless invalidateStaleCapabilities removed them first.
   */
  @Override
  public Object capabilities(final String provider,
      final Continuation<? super List<ProviderCapabilityCacheEntity>> $completion) {
    final String _sql = "SELECT * FROM provider_capability_cache WHERE provider = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, provider);
    // The cancellation signal ties the running query to the coroutine, so cancelling the caller
    // can stop the read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ProviderCapabilityCacheEntity>>() {
      @Override
      public List<ProviderCapabilityCacheEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
          final int _cursorIndexOfCapability = CursorUtil.getColumnIndexOrThrow(_cursor, "capability");
          final int _cursorIndexOfSupported = CursorUtil.getColumnIndexOrThrow(_cursor, "supported");
          final int _cursorIndexOfDeviceFingerprint = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceFingerprint");
          final int _cursorIndexOfAndroidSdk = CursorUtil.getColumnIndexOrThrow(_cursor, "androidSdk");
          final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
          final int _cursorIndexOfProviderIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "providerIdentity");
          final int _cursorIndexOfProviderInstance = CursorUtil.getColumnIndexOrThrow(_cursor, "providerInstance");
          final int _cursorIndexOfCheckedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "checkedAt");
          final List<ProviderCapabilityCacheEntity> _result = new ArrayList<ProviderCapabilityCacheEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ProviderCapabilityCacheEntity _item;
            final String _tmpProvider;
            _tmpProvider = _cursor.getString(_cursorIndexOfProvider);
            final String _tmpCapability;
            _tmpCapability = _cursor.getString(_cursorIndexOfCapability);
            final boolean _tmpSupported;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSupported);
            // Any non-zero integer counts as true, matching the 1 or 0 written by the insertion
            // adapter.
            _tmpSupported = _tmp != 0;
            final String _tmpDeviceFingerprint;
            _tmpDeviceFingerprint = _cursor.getString(_cursorIndexOfDeviceFingerprint);
            final int _tmpAndroidSdk;
            _tmpAndroidSdk = _cursor.getInt(_cursorIndexOfAndroidSdk);
            final String _tmpAppVersion;
            _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
            final String _tmpProviderIdentity;
            _tmpProviderIdentity = _cursor.getString(_cursorIndexOfProviderIdentity);
            final String _tmpProviderInstance;
            if (_cursor.isNull(_cursorIndexOfProviderInstance)) {
              _tmpProviderInstance = null;
            } else {
              _tmpProviderInstance = _cursor.getString(_cursorIndexOfProviderInstance);
            }
            final long _tmpCheckedAt;
            _tmpCheckedAt = _cursor.getLong(_cursorIndexOfCheckedAt);
            _item = new ProviderCapabilityCacheEntity(_tmpProvider,_tmpCapability,_tmpSupported,_tmpDeviceFingerprint,_tmpAndroidSdk,_tmpAppVersion,_tmpProviderIdentity,_tmpProviderInstance,_tmpCheckedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike observeHealth, this query is released after its single run, which is correct
          // because the Callable runs only once.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns an empty list because every column here maps directly to a String, an int, a long, a
   * boolean or a boxed Double, Long or String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
