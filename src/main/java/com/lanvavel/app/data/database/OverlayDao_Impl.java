/*
 * Stores per-app overlay profiles and crosshair presets in SQLite through Room, implementing
 * OverlayDao. The constructor builds two insert-or-replace adapters and two shared delete
 * statements over one RoomDatabase. The suspend write methods run each of these inside an explicit
 * transaction. Reads either return one snapshot or a Flow that re-runs its query whenever Room
 * reports that the watched table changed. Profile rows map 25 columns to GameOverlayProfileEntity
 * and preset rows map 10 columns to CrosshairPresetEntity, with booleans stored as 1 or 0. Both
 * profile reads share the same query and row mapping, so a column change must be made in the
 * insert SQL, the bind indices and both mappers together.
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
 * Every method funnels through the single RoomDatabase passed in. The four statement helpers are
 * built once in the constructor and reused by every call, so the instance is meant to live as long
 * as the database it wraps.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OverlayDao_Impl implements OverlayDao {
  // Shared by all helpers and methods below. It supplies transactions, the query executor and the
  // invalidation tracking that the observing Flows depend on.
  private final RoomDatabase __db;

  // Writes a whole profile row with INSERT OR REPLACE. Its bind indices must stay in step with the
  // column list in createQuery.
  private final EntityInsertionAdapter<GameOverlayProfileEntity> __insertionAdapterOfGameOverlayProfileEntity;

  // Writes a whole preset row with INSERT OR REPLACE, using ten positional parameters matched to
  // the column list in its createQuery.
  private final EntityInsertionAdapter<CrosshairPresetEntity> __insertionAdapterOfCrosshairPresetEntity;

  // Reusable DELETE keyed by packageName. Callers must acquire it, bind, execute and then release
  // it so later calls can reuse the compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteProfile;

  // Reusable DELETE keyed by presetId, following the same acquire, bind, execute and release cycle
  // as the profile delete.
  private final SharedSQLiteStatement __preparedStmtOfDeletePreset;

  // Only builds the statement helpers here and runs no SQL. Each helper compiles its query lazily
  // through createQuery when it is first used.
  public OverlayDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGameOverlayProfileEntity = new EntityInsertionAdapter<GameOverlayProfileEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means a row that breaks a unique or primary key constraint is deleted and the
        // new row inserted in its place, so this acts as an upsert. Every column is rewritten, not
        // merged with the old values. The 25 placeholders are filled positionally by bind below.
        return "INSERT OR REPLACE INTO `game_overlay_profiles` (`packageName`,`sidebarEnabled`,`handleSide`,`handleY`,`handleOpacity`,`autoHide`,`compactMode`,`preferredPanelTab`,`crosshairEnabled`,`crosshairAutoShow`,`crosshairDesignId`,`crosshairArgbColor`,`portraitX`,`portraitY`,`landscapeX`,`landscapeY`,`reverseLandscapeX`,`reverseLandscapeY`,`separateOrientationPositions`,`crosshairSizeDp`,`crosshairThicknessDp`,`crosshairGapDp`,`crosshairOpacity`,`crosshairRotationDegrees`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GameOverlayProfileEntity entity) {
        // Indices are 1-based and follow the column order of the INSERT exactly. For example,
        // index 12 is crosshairArgbColor and index 25 is updatedAt. Reordering either list without
        // the other silently stores values in the wrong columns.
        statement.bindString(1, entity.getPackageName());
        // SQLite has no boolean type, so each flag is written as 1 for true and 0 for false. The
        // readers turn any nonzero value back into true.
        final int _tmp = entity.getSidebarEnabled() ? 1 : 0;
        statement.bindLong(2, _tmp);
        statement.bindString(3, entity.getHandleSide());
        // Float getters widen to double for binding. The readers narrow back with getFloat, which
        // gives the same float that was stored.
        statement.bindDouble(4, entity.getHandleY());
        statement.bindDouble(5, entity.getHandleOpacity());
        statement.bindString(6, entity.getAutoHide());
        final int _tmp_1 = entity.getCompactMode() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        statement.bindString(8, entity.getPreferredPanelTab());
        final int _tmp_2 = entity.getCrosshairEnabled() ? 1 : 0;
        statement.bindLong(9, _tmp_2);
        final int _tmp_3 = entity.getCrosshairAutoShow() ? 1 : 0;
        statement.bindLong(10, _tmp_3);
        statement.bindString(11, entity.getCrosshairDesignId());
        // The int color widens to a long for binding. A negative int such as -1 is stored as -1
        // and read back unchanged by getInt.
        statement.bindLong(12, entity.getCrosshairArgbColor());
        statement.bindDouble(13, entity.getPortraitX());
        statement.bindDouble(14, entity.getPortraitY());
        statement.bindDouble(15, entity.getLandscapeX());
        statement.bindDouble(16, entity.getLandscapeY());
        statement.bindDouble(17, entity.getReverseLandscapeX());
        statement.bindDouble(18, entity.getReverseLandscapeY());
        final int _tmp_4 = entity.getSeparateOrientationPositions() ? 1 : 0;
        statement.bindLong(19, _tmp_4);
        statement.bindDouble(20, entity.getCrosshairSizeDp());
        statement.bindDouble(21, entity.getCrosshairThicknessDp());
        statement.bindDouble(22, entity.getCrosshairGapDp());
        statement.bindDouble(23, entity.getCrosshairOpacity());
        statement.bindDouble(24, entity.getCrosshairRotationDegrees());
        statement.bindLong(25, entity.getUpdatedAt());
      }
    };
    // Same upsert pattern as for profiles, applied to the crosshair_presets table.
    this.__insertionAdapterOfCrosshairPresetEntity = new EntityInsertionAdapter<CrosshairPresetEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Ten placeholders, filled in this column order by bind below. A key conflict replaces the
        // whole existing preset row.
        return "INSERT OR REPLACE INTO `crosshair_presets` (`presetId`,`name`,`designId`,`argbColor`,`sizeDp`,`thicknessDp`,`gapDp`,`opacity`,`rotationDegrees`,`createdAt`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CrosshairPresetEntity entity) {
        // Positions 1 to 10 mirror the INSERT column list. argbColor goes in as a long and
        // createdAt as a long timestamp value.
        statement.bindString(1, entity.getPresetId());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getDesignId());
        statement.bindLong(4, entity.getArgbColor());
        statement.bindDouble(5, entity.getSizeDp());
        statement.bindDouble(6, entity.getThicknessDp());
        statement.bindDouble(7, entity.getGapDp());
        statement.bindDouble(8, entity.getOpacity());
        statement.bindDouble(9, entity.getRotationDegrees());
        statement.bindLong(10, entity.getCreatedAt());
      }
    };
    // The delete statement is compiled once and shared. acquire hands out the cached statement,
    // and release returns it for the next call.
    this.__preparedStmtOfDeleteProfile = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A packageName with no matching row deletes nothing. No error is raised, because the
        // affected-row count is discarded by the caller.
        final String _query = "DELETE FROM game_overlay_profiles WHERE packageName = ?";
        return _query;
      }
    };
    // Same shared-statement pattern for presets, keyed by presetId.
    this.__preparedStmtOfDeletePreset = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM crosshair_presets WHERE presetId = ?";
        return _query;
      }
    };
  }

  // Suspend entry point. The Continuation is supplied by Kotlin callers, and the returned Object
  // is either Unit or the coroutine suspension marker.
  @Override
  public Object upsertProfile(final GameOverlayProfileEntity profile,
      final Continuation<? super Unit> $completion) {
    // The true flag asks Room to run the callable in its transaction context, off the caller's
    // thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The explicit transaction wraps the single insert. setTransactionSuccessful must run
        // before endTransaction, or the write is rolled back.
        __db.beginTransaction();
        try {
          // Replaces any existing conflicting profile row, as described for the INSERT OR REPLACE
          // query above.
          __insertionAdapterOfGameOverlayProfileEntity.insert(profile);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Always ends the transaction, even when insert throws. In that case the transaction was
          // never marked successful, so it rolls back and the exception reaches the caller.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Upserts a single preset with the same transaction shape as upsertProfile.
  @Override
  public Object upsertPreset(final CrosshairPresetEntity preset,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCrosshairPresetEntity.insert(preset);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes the profile row or rows for one packageName inside a transaction.
  @Override
  public Object deleteProfile(final String packageName,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is taken from the pool here and must be handed back in the outer
        // finally.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProfile.acquire();
        int _argIndex = 1;
        // The single placeholder is bound at index 1 before the transaction begins.
        _stmt.bindString(_argIndex, packageName);
        // The outer try guarantees release of the statement. The inner try guarantees
        // endTransaction, so both cleanups run even when the delete throws.
        try {
          __db.beginTransaction();
          try {
            // The number of deleted rows is ignored, so deleting a missing profile completes
            // normally.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Returning the statement lets the next deleteProfile call reuse the compiled SQL
          // instead of compiling it again.
          __preparedStmtOfDeleteProfile.release(_stmt);
        }
      }
    }, $completion);
  }

  // Same acquire, transaction and release sequence as deleteProfile, applied to one presetId.
  @Override
  public Object deletePreset(final String presetId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePreset.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, presetId);
        try {
          __db.beginTransaction();
          try {
            // Deleting an unknown presetId affects zero rows and still completes normally.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeletePreset.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns a cold Flow that emits the current profile, or null, and then re-emits after each
  // change to game_overlay_profiles.
  @Override
  public Flow<GameOverlayProfileEntity> observeProfile(final String packageName) {
    // LIMIT 1 together with moveToFirst below means at most one row is ever read, even if several
    // rows share the packageName.
    final String _sql = "SELECT * FROM game_overlay_profiles WHERE packageName = ? LIMIT 1";
    // The query object is acquired once with one argument slot and bound now. Every re-run of the
    // Flow reuses this same bound statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, packageName);
    // false means the query is not wrapped in a transaction. The table array tells Room which
    // table's invalidations trigger a new call of the callable.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"game_overlay_profiles"}, new Callable<GameOverlayProfileEntity>() {
      @Override
      @Nullable
      public GameOverlayProfileEntity call() throws Exception {
        // Runs on each emission. No cancellation signal is passed here, because the Flow's
        // collection controls the lifetime instead.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // SELECT * makes column positions depend on the table definition, so each index is
          // looked up by name. A missing column throws instead of reading the wrong field.
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
          final int _cursorIndexOfSidebarEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "sidebarEnabled");
          final int _cursorIndexOfHandleSide = CursorUtil.getColumnIndexOrThrow(_cursor, "handleSide");
          final int _cursorIndexOfHandleY = CursorUtil.getColumnIndexOrThrow(_cursor, "handleY");
          final int _cursorIndexOfHandleOpacity = CursorUtil.getColumnIndexOrThrow(_cursor, "handleOpacity");
          final int _cursorIndexOfAutoHide = CursorUtil.getColumnIndexOrThrow(_cursor, "autoHide");
          final int _cursorIndexOfCompactMode = CursorUtil.getColumnIndexOrThrow(_cursor, "compactMode");
          final int _cursorIndexOfPreferredPanelTab = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredPanelTab");
          final int _cursorIndexOfCrosshairEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "crosshairEnabled");
          final int _cursorIndexOfCrosshairAutoShow = CursorUtil.getColumnIndexOrThrow(_cursor, "crosshairAutoShow");
          final int _cursorIndexOfCrosshairDesignId = CursorUtil.getColumnIndexOrThrow(_cursor, "crosshairDesignId");
          final int _cursorIndexOfCrosshairArgbColor = CursorUtil.getColumnIndexOrThrow(_cursor, "crosshairArgbColor");
          final int _cursorIndexOfPortraitX = CursorUtil.getColumnIndexOrThrow(_cursor, "portraitX");
          final int _cursorIndexOfPortraitY = CursorUtil.getColumnIndexOrThrow(_cursor, "portraitY");
          final int _cursorIndexOfLandscapeX = CursorUtil.getColumnIndexOrThrow(_cursor, "landscapeX");
          final int _cursorIndexOfLandscapeY = CursorUtil.getColumnIndexOrThrow(_cursor, "landscapeY");
          final int _cursorIndexOfReverseLandscapeX = CursorUtil.getColumnIndexOrThrow(_cursor, "reverseLandscapeX");
          final int _cursorIndexOfReverseLandscapeY = CursorUtil.getColumnIndexOrThrow(_cursor, "reverseLandscapeY");
          final int _cursorIndexOfSeparateOrientationPositions = CursorUtil.getColumnIndexOrThrow(_cursor, "separateOrientationPositions");
          final int _cursorIndexOfCrosshairSizeDp = CursorUtil.getColumnIndexOrThrow(_cursor, "crosshairSizeDp");
          final int _cursorIndexOfCrosshairThicknessDp = CursorUtil.getColumnIndexOrThrow(_cursor, "crosshairThicknessDp");
          final int _cursorIndexOfCrosshairGapDp = CursorUtil.getColumnIndexOrThrow(_cursor, "crosshairGapDp");
          final int _cursorIndexOfCrosshairOpacity = CursorUtil.getColumnIndexOrThrow(_cursor, "crosshairOpacity");
          final int _cursorIndexOfCrosshairRotationDegrees = CursorUtil.getColumnIndexOrThrow(_cursor, "crosshairRotationDegrees");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final GameOverlayProfileEntity _result;
          // With no matching row, the Flow emits null rather than throwing, so collectors must
          // handle an absent profile.
          if (_cursor.moveToFirst()) {
            final String _tmpPackageName;
            _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            final boolean _tmpSidebarEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSidebarEnabled);
            // Any nonzero stored integer counts as true. A stored 1 gives true and a stored 0
            // gives false.
            _tmpSidebarEnabled = _tmp != 0;
            final String _tmpHandleSide;
            _tmpHandleSide = _cursor.getString(_cursorIndexOfHandleSide);
            final float _tmpHandleY;
            _tmpHandleY = _cursor.getFloat(_cursorIndexOfHandleY);
            final float _tmpHandleOpacity;
            _tmpHandleOpacity = _cursor.getFloat(_cursorIndexOfHandleOpacity);
            final String _tmpAutoHide;
            _tmpAutoHide = _cursor.getString(_cursorIndexOfAutoHide);
            final boolean _tmpCompactMode;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCompactMode);
            _tmpCompactMode = _tmp_1 != 0;
            final String _tmpPreferredPanelTab;
            _tmpPreferredPanelTab = _cursor.getString(_cursorIndexOfPreferredPanelTab);
            final boolean _tmpCrosshairEnabled;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCrosshairEnabled);
            _tmpCrosshairEnabled = _tmp_2 != 0;
            final boolean _tmpCrosshairAutoShow;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfCrosshairAutoShow);
            _tmpCrosshairAutoShow = _tmp_3 != 0;
            final String _tmpCrosshairDesignId;
            _tmpCrosshairDesignId = _cursor.getString(_cursorIndexOfCrosshairDesignId);
            final int _tmpCrosshairArgbColor;
            // Read as int to match the int-typed entity field, which is the same width that was
            // bound.
            _tmpCrosshairArgbColor = _cursor.getInt(_cursorIndexOfCrosshairArgbColor);
            final float _tmpPortraitX;
            _tmpPortraitX = _cursor.getFloat(_cursorIndexOfPortraitX);
            final float _tmpPortraitY;
            _tmpPortraitY = _cursor.getFloat(_cursorIndexOfPortraitY);
            final float _tmpLandscapeX;
            _tmpLandscapeX = _cursor.getFloat(_cursorIndexOfLandscapeX);
            final float _tmpLandscapeY;
            _tmpLandscapeY = _cursor.getFloat(_cursorIndexOfLandscapeY);
            final float _tmpReverseLandscapeX;
            _tmpReverseLandscapeX = _cursor.getFloat(_cursorIndexOfReverseLandscapeX);
            final float _tmpReverseLandscapeY;
            _tmpReverseLandscapeY = _cursor.getFloat(_cursorIndexOfReverseLandscapeY);
            final boolean _tmpSeparateOrientationPositions;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfSeparateOrientationPositions);
            _tmpSeparateOrientationPositions = _tmp_4 != 0;
            final float _tmpCrosshairSizeDp;
            _tmpCrosshairSizeDp = _cursor.getFloat(_cursorIndexOfCrosshairSizeDp);
            final float _tmpCrosshairThicknessDp;
            _tmpCrosshairThicknessDp = _cursor.getFloat(_cursorIndexOfCrosshairThicknessDp);
            final float _tmpCrosshairGapDp;
            _tmpCrosshairGapDp = _cursor.getFloat(_cursorIndexOfCrosshairGapDp);
            final float _tmpCrosshairOpacity;
            _tmpCrosshairOpacity = _cursor.getFloat(_cursorIndexOfCrosshairOpacity);
            final float _tmpCrosshairRotationDegrees;
            _tmpCrosshairRotationDegrees = _cursor.getFloat(_cursorIndexOfCrosshairRotationDegrees);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            // Arguments follow the entity constructor's parameter order, which here matches the
            // insert column order.
            _result = new GameOverlayProfileEntity(_tmpPackageName,_tmpSidebarEnabled,_tmpHandleSide,_tmpHandleY,_tmpHandleOpacity,_tmpAutoHide,_tmpCompactMode,_tmpPreferredPanelTab,_tmpCrosshairEnabled,_tmpCrosshairAutoShow,_tmpCrosshairDesignId,_tmpCrosshairArgbColor,_tmpPortraitX,_tmpPortraitY,_tmpLandscapeX,_tmpLandscapeY,_tmpReverseLandscapeX,_tmpReverseLandscapeY,_tmpSeparateOrientationPositions,_tmpCrosshairSizeDp,_tmpCrosshairThicknessDp,_tmpCrosshairGapDp,_tmpCrosshairOpacity,_tmpCrosshairRotationDegrees,_tmpUpdatedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after every emission, but the statement is kept open for the next
          // re-query.
          _cursor.close();
        }
      }

      // The statement cannot be released in call, because the Flow may run call many times. It is
      // returned to the pool only when this callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot suspend read that returns the profile for packageName, or null when no row exists.
  @Override
  public Object profile(final String packageName,
      final Continuation<? super GameOverlayProfileEntity> $completion) {
    final String _sql = "SELECT * FROM game_overlay_profiles WHERE packageName = ? LIMIT 1";
    // Unlike observeProfile, this statement serves exactly one query and is released right after
    // it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, packageName);
    // The signal ties the running query to the coroutine. Cancelling the caller can then interrupt
    // the database read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs the read outside a transaction on Room's query executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<GameOverlayProfileEntity>() {
      @Override
      @Nullable
      public GameOverlayProfileEntity call() throws Exception {
        // Maps the row exactly as observeProfile does. A mapping change must be applied in both
        // places.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
          final int _cursorIndexOfSidebarEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "sidebarEnabled");
          final int _cursorIndexOfHandleSide = CursorUtil.getColumnIndexOrThrow(_cursor, "handleSide");
          final int _cursorIndexOfHandleY = CursorUtil.getColumnIndexOrThrow(_cursor, "handleY");
          final int _cursorIndexOfHandleOpacity = CursorUtil.getColumnIndexOrThrow(_cursor, "handleOpacity");
          final int _cursorIndexOfAutoHide = CursorUtil.getColumnIndexOrThrow(_cursor, "autoHide");
          final int _cursorIndexOfCompactMode = CursorUtil.getColumnIndexOrThrow(_cursor, "compactMode");
          final int _cursorIndexOfPreferredPanelTab = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredPanelTab");
          final int _cursorIndexOfCrosshairEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "crosshairEnabled");
          final int _cursorIndexOfCrosshairAutoShow = CursorUtil.getColumnIndexOrThrow(_cursor, "crosshairAutoShow");
          final int _cursorIndexOfCrosshairDesignId = CursorUtil.getColumnIndexOrThrow(_cursor, "crosshairDesignId");
          final int _cursorIndexOfCrosshairArgbColor = CursorUtil.getColumnIndexOrThrow(_cursor, "crosshairArgbColor");
          final int _cursorIndexOfPortraitX = CursorUtil.getColumnIndexOrThrow(_cursor, "portraitX");
          final int _cursorIndexOfPortraitY = CursorUtil.getColumnIndexOrThrow(_cursor, "portraitY");
          final int _cursorIndexOfLandscapeX = CursorUtil.getColumnIndexOrThrow(_cursor, "landscapeX");
          final int _cursorIndexOfLandscapeY = CursorUtil.getColumnIndexOrThrow(_cursor, "landscapeY");
          final int _cursorIndexOfReverseLandscapeX = CursorUtil.getColumnIndexOrThrow(_cursor, "reverseLandscapeX");
          final int _cursorIndexOfReverseLandscapeY = CursorUtil.getColumnIndexOrThrow(_cursor, "reverseLandscapeY");
          final int _cursorIndexOfSeparateOrientationPositions = CursorUtil.getColumnIndexOrThrow(_cursor, "separateOrientationPositions");
          final int _cursorIndexOfCrosshairSizeDp = CursorUtil.getColumnIndexOrThrow(_cursor, "crosshairSizeDp");
          final int _cursorIndexOfCrosshairThicknessDp = CursorUtil.getColumnIndexOrThrow(_cursor, "crosshairThicknessDp");
          final int _cursorIndexOfCrosshairGapDp = CursorUtil.getColumnIndexOrThrow(_cursor, "crosshairGapDp");
          final int _cursorIndexOfCrosshairOpacity = CursorUtil.getColumnIndexOrThrow(_cursor, "crosshairOpacity");
          final int _cursorIndexOfCrosshairRotationDegrees = CursorUtil.getColumnIndexOrThrow(_cursor, "crosshairRotationDegrees");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final GameOverlayProfileEntity _result;
          // An empty result yields null, which resumes the caller with a null profile.
          if (_cursor.moveToFirst()) {
            final String _tmpPackageName;
            _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            final boolean _tmpSidebarEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSidebarEnabled);
            _tmpSidebarEnabled = _tmp != 0;
            final String _tmpHandleSide;
            _tmpHandleSide = _cursor.getString(_cursorIndexOfHandleSide);
            final float _tmpHandleY;
            _tmpHandleY = _cursor.getFloat(_cursorIndexOfHandleY);
            final float _tmpHandleOpacity;
            _tmpHandleOpacity = _cursor.getFloat(_cursorIndexOfHandleOpacity);
            final String _tmpAutoHide;
            _tmpAutoHide = _cursor.getString(_cursorIndexOfAutoHide);
            final boolean _tmpCompactMode;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCompactMode);
            _tmpCompactMode = _tmp_1 != 0;
            final String _tmpPreferredPanelTab;
            _tmpPreferredPanelTab = _cursor.getString(_cursorIndexOfPreferredPanelTab);
            final boolean _tmpCrosshairEnabled;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCrosshairEnabled);
            _tmpCrosshairEnabled = _tmp_2 != 0;
            final boolean _tmpCrosshairAutoShow;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfCrosshairAutoShow);
            _tmpCrosshairAutoShow = _tmp_3 != 0;
            final String _tmpCrosshairDesignId;
            _tmpCrosshairDesignId = _cursor.getString(_cursorIndexOfCrosshairDesignId);
            final int _tmpCrosshairArgbColor;
            _tmpCrosshairArgbColor = _cursor.getInt(_cursorIndexOfCrosshairArgbColor);
            final float _tmpPortraitX;
            _tmpPortraitX = _cursor.getFloat(_cursorIndexOfPortraitX);
            final float _tmpPortraitY;
            _tmpPortraitY = _cursor.getFloat(_cursorIndexOfPortraitY);
            final float _tmpLandscapeX;
            _tmpLandscapeX = _cursor.getFloat(_cursorIndexOfLandscapeX);
            final float _tmpLandscapeY;
            _tmpLandscapeY = _cursor.getFloat(_cursorIndexOfLandscapeY);
            final float _tmpReverseLandscapeX;
            _tmpReverseLandscapeX = _cursor.getFloat(_cursorIndexOfReverseLandscapeX);
            final float _tmpReverseLandscapeY;
            _tmpReverseLandscapeY = _cursor.getFloat(_cursorIndexOfReverseLandscapeY);
            final boolean _tmpSeparateOrientationPositions;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfSeparateOrientationPositions);
            _tmpSeparateOrientationPositions = _tmp_4 != 0;
            final float _tmpCrosshairSizeDp;
            _tmpCrosshairSizeDp = _cursor.getFloat(_cursorIndexOfCrosshairSizeDp);
            final float _tmpCrosshairThicknessDp;
            _tmpCrosshairThicknessDp = _cursor.getFloat(_cursorIndexOfCrosshairThicknessDp);
            final float _tmpCrosshairGapDp;
            _tmpCrosshairGapDp = _cursor.getFloat(_cursorIndexOfCrosshairGapDp);
            final float _tmpCrosshairOpacity;
            _tmpCrosshairOpacity = _cursor.getFloat(_cursorIndexOfCrosshairOpacity);
            final float _tmpCrosshairRotationDegrees;
            _tmpCrosshairRotationDegrees = _cursor.getFloat(_cursorIndexOfCrosshairRotationDegrees);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _result = new GameOverlayProfileEntity(_tmpPackageName,_tmpSidebarEnabled,_tmpHandleSide,_tmpHandleY,_tmpHandleOpacity,_tmpAutoHide,_tmpCompactMode,_tmpPreferredPanelTab,_tmpCrosshairEnabled,_tmpCrosshairAutoShow,_tmpCrosshairDesignId,_tmpCrosshairArgbColor,_tmpPortraitX,_tmpPortraitY,_tmpLandscapeX,_tmpLandscapeY,_tmpReverseLandscapeX,_tmpReverseLandscapeY,_tmpSeparateOrientationPositions,_tmpCrosshairSizeDp,_tmpCrosshairThicknessDp,_tmpCrosshairGapDp,_tmpCrosshairOpacity,_tmpCrosshairRotationDegrees,_tmpUpdatedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released together with the cursor in this finally, since the query never runs again.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Emits every preset in creation order, and emits again whenever crosshair_presets changes.
  @Override
  public Flow<List<CrosshairPresetEntity>> observePresets() {
    // ASC puts the oldest createdAt first. Rows with equal createdAt values have no defined
    // relative order.
    final String _sql = "SELECT * FROM crosshair_presets ORDER BY createdAt ASC";
    // Zero argument slots, because the query takes no parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only changes to crosshair_presets re-trigger this query. Profile writes do not.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"crosshair_presets"}, new Callable<List<CrosshairPresetEntity>>() {
      @Override
      @NonNull
      public List<CrosshairPresetEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPresetId = CursorUtil.getColumnIndexOrThrow(_cursor, "presetId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDesignId = CursorUtil.getColumnIndexOrThrow(_cursor, "designId");
          final int _cursorIndexOfArgbColor = CursorUtil.getColumnIndexOrThrow(_cursor, "argbColor");
          final int _cursorIndexOfSizeDp = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeDp");
          final int _cursorIndexOfThicknessDp = CursorUtil.getColumnIndexOrThrow(_cursor, "thicknessDp");
          final int _cursorIndexOfGapDp = CursorUtil.getColumnIndexOrThrow(_cursor, "gapDp");
          final int _cursorIndexOfOpacity = CursorUtil.getColumnIndexOrThrow(_cursor, "opacity");
          final int _cursorIndexOfRotationDegrees = CursorUtil.getColumnIndexOrThrow(_cursor, "rotationDegrees");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          // The list is presized to the row count, so for example 3 presets allocate room for
          // exactly 3 entries.
          final List<CrosshairPresetEntity> _result = new ArrayList<CrosshairPresetEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row once. An empty
          // table skips the loop and emits an empty list, never null.
          while (_cursor.moveToNext()) {
            final CrosshairPresetEntity _item;
            final String _tmpPresetId;
            _tmpPresetId = _cursor.getString(_cursorIndexOfPresetId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDesignId;
            _tmpDesignId = _cursor.getString(_cursorIndexOfDesignId);
            final int _tmpArgbColor;
            _tmpArgbColor = _cursor.getInt(_cursorIndexOfArgbColor);
            final float _tmpSizeDp;
            _tmpSizeDp = _cursor.getFloat(_cursorIndexOfSizeDp);
            final float _tmpThicknessDp;
            _tmpThicknessDp = _cursor.getFloat(_cursorIndexOfThicknessDp);
            final float _tmpGapDp;
            _tmpGapDp = _cursor.getFloat(_cursorIndexOfGapDp);
            final float _tmpOpacity;
            _tmpOpacity = _cursor.getFloat(_cursorIndexOfOpacity);
            final float _tmpRotationDegrees;
            _tmpRotationDegrees = _cursor.getFloat(_cursorIndexOfRotationDegrees);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            // Constructor arguments follow the preset column order used by the insert.
            _item = new CrosshairPresetEntity(_tmpPresetId,_tmpName,_tmpDesignId,_tmpArgbColor,_tmpSizeDp,_tmpThicknessDp,_tmpGapDp,_tmpOpacity,_tmpRotationDegrees,_tmpCreatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The statement stays open for later re-queries and is released only in finalize below.
          _cursor.close();
        }
      }

      // Frees the pooled statement once the Flow's callable is no longer reachable, mirroring
      // observeProfile.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Suspend count of all stored presets, returned as a boxed Integer.
  @Override
  public Object presetCount(final Continuation<? super Integer> $completion) {
    // COUNT(*) always returns one row, so an empty table produces a row holding 0 rather than no
    // row.
    final String _sql = "SELECT COUNT(*) FROM crosshair_presets";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // The else branch only covers a cursor with no rows. For an empty table the 0 comes from
          // COUNT itself.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            // Read by position 0 because the query has a single result column.
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is single-use here, so it is released as soon as the cursor is closed.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list because every column is read and bound with built-in cursor and
  // statement types, and no type converter is used.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
