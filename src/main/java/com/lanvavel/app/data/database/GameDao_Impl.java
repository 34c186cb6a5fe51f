/*
 * Runs the SQL behind GameDao for the games database. Each field holds one fixed INSERT, UPDATE or
 * DELETE, built in the constructor and reused across calls. Writes go through
 * CoroutinesRoom.execute inside an explicit transaction. One-shot reads go through execute with a
 * cancellation signal, and observe methods go through createFlow, which runs the query again
 * whenever a listed table changes. Private converters map each cursor row back to an entity by
 * column name, reading 0/1 integers as booleans and SQL NULL as null.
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
 * Room implementation of GameDao over games, game_profiles, game_sessions, active_game_session and
 * game_decisions. Upserts are INSERT OR REPLACE, so a row with the same key is replaced whole.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GameDao_Impl implements GameDao {
  // Database that every statement, query and transaction here runs on.
  private final RoomDatabase __db;

  // Writes all twelve games columns in declaration order.
  private final EntityInsertionAdapter<GameEntity> __insertionAdapterOfGameEntity;

  // Removes a games row by packageName.
  private final EntityDeletionOrUpdateAdapter<GameEntity> __deletionAdapterOfGameEntity;

  // Sets isFavorite for one package.
  private final SharedSQLiteStatement __preparedStmtOfSetFavorite;

  // Sets profileId for one package.
  private final SharedSQLiteStatement __preparedStmtOfAssignProfile;

  // Sets installed and updatedAt together for one package.
  private final SharedSQLiteStatement __preparedStmtOfSetInstalled;

  // Writes all ten game_profiles columns.
  private final EntityInsertionAdapter<GameProfileEntity> __insertionAdapterOfGameProfileEntity;

  // Deletes one profile by id unless it is built in.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCustomProfile;

  // Writes a whole game_sessions row.
  private final EntityInsertionAdapter<GameSessionEntity> __insertionAdapterOfGameSessionEntity;

  // Rewrites every column of an existing game_sessions row.
  private final EntityDeletionOrUpdateAdapter<GameSessionEntity> __updateAdapterOfGameSessionEntity;

  // Empties active_game_session.
  private final SharedSQLiteStatement __preparedStmtOfClearActiveSession;

  // Writes the active session row.
  private final EntityInsertionAdapter<ActiveGameSessionEntity> __insertionAdapterOfActiveGameSessionEntity;

  // Deletes a package's session history.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSessionsForGame;

  // Deletes one session by id.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSession;

  // Deletes sessions started before a cutoff.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSessionsOlderThan;

  // Deletes every session.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSessions;

  // Writes one game_decisions row.
  private final EntityInsertionAdapter<GameDecisionEntity> __insertionAdapterOfGameDecisionEntity;

  // Empties game_decisions.
  private final SharedSQLiteStatement __preparedStmtOfClearDecisions;

  // Builds every adapter and statement up front. A SharedSQLiteStatement hands out its one cached
  // statement when that statement is free and a fresh one while it is in use, so concurrent calls
  // don't share bindings.
  public GameDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Binds column by column in the same order as the column list in the SQL.
    this.__insertionAdapterOfGameEntity = new EntityInsertionAdapter<GameEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `games` (`packageName`,`label`,`versionName`,`classification`,`classificationSource`,`classificationReason`,`profileId`,`isFavorite`,`detectionEnabled`,`installed`,`addedAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GameEntity entity) {
        // Non-null columns are bound directly; in the games row only versionName is checked for
        // null.
        statement.bindString(1, entity.getPackageName());
        statement.bindString(2, entity.getLabel());
        // versionName is the one nullable games column and is written as SQL NULL when absent.
        if (entity.getVersionName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getVersionName());
        }
        statement.bindString(4, entity.getClassification());
        statement.bindString(5, entity.getClassificationSource());
        statement.bindString(6, entity.getClassificationReason());
        statement.bindString(7, entity.getProfileId());
        // Booleans are stored as 1 or 0; the converter later reads any non-zero value as true.
        final int _tmp = entity.isFavorite() ? 1 : 0;
        statement.bindLong(8, _tmp);
        final int _tmp_1 = entity.getDetectionEnabled() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        final int _tmp_2 = entity.getInstalled() ? 1 : 0;
        statement.bindLong(10, _tmp_2);
        // addedAt comes from the entity, so an upsert over an existing row overwrites it with
        // whatever the caller passes.
        statement.bindLong(11, entity.getAddedAt());
        statement.bindLong(12, entity.getUpdatedAt());
      }
    };
    // Deletes by primary key only; the other columns of the passed entity are ignored.
    this.__deletionAdapterOfGameEntity = new EntityDeletionOrUpdateAdapter<GameEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `games` WHERE `packageName` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GameEntity entity) {
        // Only the key is bound; the rest of the entity plays no part in the delete.
        statement.bindString(1, entity.getPackageName());
      }
    };
    // Arguments are bound in the order they appear in the SQL, not in the method signature.
    this.__preparedStmtOfSetFavorite = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE games SET isFavorite = ? WHERE packageName = ?";
        return _query;
      }
    };
    this.__preparedStmtOfAssignProfile = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Changes only the games row; the id is written as given.
        final String _query = "UPDATE games SET profileId = ? WHERE packageName = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetInstalled = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Changing installed also stamps updatedAt with the caller's time, while addedAt is left
        // as it was.
        final String _query = "UPDATE games SET installed = ?, updatedAt = ? WHERE packageName = ?";
        return _query;
      }
    };
    this.__insertionAdapterOfGameProfileEntity = new EntityInsertionAdapter<GameProfileEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // All ten profile columns are bound as text without any null handling.
        return "INSERT OR REPLACE INTO `game_profiles` (`id`,`name`,`description`,`kind`,`targetFps`,`preferredRefreshRate`,`thermalPreference`,`batteryPreference`,`rendererPreference`,`notes`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GameProfileEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getDescription());
        statement.bindString(4, entity.getKind());
        // targetFps and preferredRefreshRate are stored as strings, not numbers.
        statement.bindString(5, entity.getTargetFps());
        statement.bindString(6, entity.getPreferredRefreshRate());
        statement.bindString(7, entity.getThermalPreference());
        statement.bindString(8, entity.getBatteryPreference());
        statement.bindString(9, entity.getRendererPreference());
        statement.bindString(10, entity.getNotes());
      }
    };
    this.__preparedStmtOfDeleteCustomProfile = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Built-in profiles survive this delete: a BUILT_IN id matches no row and the statement
        // changes nothing.
        final String _query = "DELETE FROM game_profiles WHERE id = ? AND kind != 'BUILT_IN'";
        return _query;
      }
    };
    this.__insertionAdapterOfGameSessionEntity = new EntityInsertionAdapter<GameSessionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The session id is the key, so inserting an id that already exists replaces that session
        // whole.
        return "INSERT OR REPLACE INTO `game_sessions` (`id`,`packageName`,`gameLabel`,`startedAt`,`endedAt`,`durationMs`,`trackingSource`,`endReason`,`profileId`,`wasInterrupted`,`wasRecovered`,`possiblyInaccurate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GameSessionEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getPackageName());
        statement.bindString(3, entity.getGameLabel());
        statement.bindLong(4, entity.getStartedAt());
        // A NULL durationMs drops the session out of SUM, AVG and MAX in observeStatistics, but it
        // still counts in COUNT(*).
        if (entity.getEndedAt() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getEndedAt());
        }
        if (entity.getDurationMs() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getDurationMs());
        }
        statement.bindString(7, entity.getTrackingSource());
        if (entity.getEndReason() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getEndReason());
        }
        if (entity.getProfileId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getProfileId());
        }
        // Flags are stored as 1 or 0 like the games booleans.
        final int _tmp = entity.getWasInterrupted() ? 1 : 0;
        statement.bindLong(10, _tmp);
        final int _tmp_1 = entity.getWasRecovered() ? 1 : 0;
        statement.bindLong(11, _tmp_1);
        final int _tmp_2 = entity.getPossiblyInaccurate() ? 1 : 0;
        statement.bindLong(12, _tmp_2);
      }
    };
    // Matches on id; an unknown id updates nothing.
    this.__updateAdapterOfGameSessionEntity = new EntityDeletionOrUpdateAdapter<GameSessionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // UPDATE OR ABORT: a constraint failure throws, the transaction then ends without being
        // marked successful, and nothing is kept.
        return "UPDATE OR ABORT `game_sessions` SET `id` = ?,`packageName` = ?,`gameLabel` = ?,`startedAt` = ?,`endedAt` = ?,`durationMs` = ?,`trackingSource` = ?,`endReason` = ?,`profileId` = ?,`wasInterrupted` = ?,`wasRecovered` = ?,`possiblyInaccurate` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GameSessionEntity entity) {
        // id is rewritten too, with the same value that is bound again as the WHERE key.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getPackageName());
        statement.bindString(3, entity.getGameLabel());
        statement.bindLong(4, entity.getStartedAt());
        if (entity.getEndedAt() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getEndedAt());
        }
        if (entity.getDurationMs() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getDurationMs());
        }
        statement.bindString(7, entity.getTrackingSource());
        if (entity.getEndReason() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getEndReason());
        }
        if (entity.getProfileId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getProfileId());
        }
        final int _tmp = entity.getWasInterrupted() ? 1 : 0;
        statement.bindLong(10, _tmp);
        final int _tmp_1 = entity.getWasRecovered() ? 1 : 0;
        statement.bindLong(11, _tmp_1);
        final int _tmp_2 = entity.getPossiblyInaccurate() ? 1 : 0;
        statement.bindLong(12, _tmp_2);
        // Thirteenth argument: the id matched by the WHERE clause.
        statement.bindString(13, entity.getId());
      }
    };
    this.__preparedStmtOfClearActiveSession = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every row, whatever its singletonId.
        final String _query = "DELETE FROM active_game_session";
        return _query;
      }
    };
    this.__insertionAdapterOfActiveGameSessionEntity = new EntityInsertionAdapter<ActiveGameSessionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Two saves with the same singletonId leave a single row, the later one.
        return "INSERT OR REPLACE INTO `active_game_session` (`singletonId`,`sessionId`,`packageName`,`gameLabel`,`startedAt`,`trackingSource`,`profileId`,`lastConfirmedAt`,`interruptionStartedAt`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ActiveGameSessionEntity entity) {
        statement.bindLong(1, entity.getSingletonId());
        statement.bindString(2, entity.getSessionId());
        statement.bindString(3, entity.getPackageName());
        statement.bindString(4, entity.getGameLabel());
        statement.bindLong(5, entity.getStartedAt());
        statement.bindString(6, entity.getTrackingSource());
        if (entity.getProfileId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getProfileId());
        }
        // lastConfirmedAt is always written; interruptionStartedAt is NULL unless the entity holds
        // a value.
        statement.bindLong(8, entity.getLastConfirmedAt());
        if (entity.getInterruptionStartedAt() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getInterruptionStartedAt());
        }
      }
    };
    this.__preparedStmtOfDeleteSessionsForGame = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every session of the package; the games row itself is left alone.
        final String _query = "DELETE FROM game_sessions WHERE packageName = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSession = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes at most one row, since id is the session key.
        final String _query = "DELETE FROM game_sessions WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSessionsOlderThan = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Strict less-than: with cutoff 1000, a session starting at 999 is deleted and one
        // starting at 1000 is kept.
        final String _query = "DELETE FROM game_sessions WHERE startedAt < ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllSessions = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so all session history goes.
        final String _query = "DELETE FROM game_sessions";
        return _query;
      }
    };
    this.__insertionAdapterOfGameDecisionEntity = new EntityInsertionAdapter<GameDecisionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // packageName is the key here, so a later decision for the same package replaces the
        // earlier row.
        return "INSERT OR REPLACE INTO `game_decisions` (`packageName`,`decision`,`decidedAt`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GameDecisionEntity entity) {
        statement.bindString(1, entity.getPackageName());
        statement.bindString(2, entity.getDecision());
        statement.bindLong(3, entity.getDecidedAt());
      }
    };
    this.__preparedStmtOfClearDecisions = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so every decision goes.
        final String _query = "DELETE FROM game_decisions";
        return _query;
      }
    };
  }

  @Override
  public Flow<List<GameEntity>> observeGames() {
    // NOCASE ignores ASCII case only, so "alpha" sorts before "Beta".
    final String _sql = "SELECT * FROM games ORDER BY label COLLATE NOCASE";
    // No arguments; the query object is held for the whole life of the flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false runs the query outside a transaction; the flow emits again whenever games changes.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"games"}, new Callable<List<GameEntity>>() {
      @Override
      @NonNull
      public List<GameEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<GameEntity> _result = new ArrayList<GameEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comLanvavelAppDataDatabaseGameEntity(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is released only when this Callable is collected, because the flow may run it
      // many times.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object gamesNow(final Continuation<? super List<GameEntity>> $completion) {
    // Same query as observeGames, run once instead of watched.
    final String _sql = "SELECT * FROM games ORDER BY label COLLATE NOCASE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets cancelling the calling coroutine stop a query that is running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<GameEntity>>() {
      @Override
      @NonNull
      public List<GameEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<GameEntity> _result = new ArrayList<GameEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comLanvavelAppDataDatabaseGameEntity(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          // A one-shot read releases the query as soon as its cursor is closed.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsertGame(final GameEntity game,
      final Continuation<? super Unit> $completion) {
    // true runs the write on Room's transaction dispatcher.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // setTransactionSuccessful must run before endTransaction, or the insert is rolled back;
        // an exception skips it and so undoes the write.
        __db.beginTransaction();
        try {
          __insertionAdapterOfGameEntity.insert(game);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Ends the transaction on both paths, committing only if it was marked successful.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteGame(final GameEntity game,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A game that is not stored matches no row, so nothing is deleted and no error is
          // raised.
          __deletionAdapterOfGameEntity.handle(game);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object setFavorite(final String packageName, final boolean favorite, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Arguments are bound before the transaction opens; the outer finally returns the
        // statement even when the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetFavorite.acquire();
        int _argIndex = 1;
        final int _tmp = favorite ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindString(_argIndex, packageName);
        try {
          __db.beginTransaction();
          try {
            // The changed-row count is dropped, so an unknown package changes nothing without any
            // signal to the caller.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Returns the statement to its shared slot so the next call can reuse it.
          __preparedStmtOfSetFavorite.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object assignProfile(final String packageName, final String profileId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // profileId goes in slot 1 and packageName in slot 2, following the SQL.
        final SupportSQLiteStatement _stmt = __preparedStmtOfAssignProfile.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, profileId);
        _argIndex = 2;
        _stmt.bindString(_argIndex, packageName);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfAssignProfile.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object setInstalled(final String packageName, final boolean installed, final long updatedAt, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Three slots in SQL order: installed, updatedAt, packageName.
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetInstalled.acquire();
        int _argIndex = 1;
        final int _tmp = installed ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, updatedAt);
        _argIndex = 3;
        _stmt.bindString(_argIndex, packageName);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfSetInstalled.release(_stmt);
        }
      }
    }, $completion);
  }

  // kind ASC puts BUILT_IN before CUSTOM.
  @Override
  public Flow<List<GameProfileEntity>> observeProfiles() {
    // Within each kind, names sort ignoring ASCII case.
    final String _sql = "SELECT * FROM game_profiles ORDER BY kind ASC, name COLLATE NOCASE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Emits again whenever game_profiles changes, including after upsertProfiles or
    // deleteCustomProfile.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"game_profiles"}, new Callable<List<GameProfileEntity>>() {
      @Override
      @NonNull
      public List<GameProfileEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<GameProfileEntity> _result = new ArrayList<GameProfileEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comLanvavelAppDataDatabaseGameProfileEntity(_cursor));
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

  @Override
  public Object upsertProfile(final GameProfileEntity profile,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfGameProfileEntity.insert(profile);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsertProfiles(final List<GameProfileEntity> profiles,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list goes in one transaction: if any row fails, none of the list is kept.
          __insertionAdapterOfGameProfileEntity.insert(profiles);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteCustomProfile(final String id, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCustomProfile.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // Returns the number of deleted rows: 1 for a custom id, 0 for a built-in or unknown
            // one.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteCustomProfile.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object insertSession(final GameSessionEntity session,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfGameSessionEntity.insert(session);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateSession(final GameSessionEntity session,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The count that handle returns is dropped here.
          __updateAdapterOfGameSessionEntity.handle(session);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<GameSessionEntity>> observeSessions() {
    // Newest session first; rows with the same startedAt have no fixed order among themselves.
    final String _sql = "SELECT * FROM game_sessions ORDER BY startedAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"game_sessions"}, new Callable<List<GameSessionEntity>>() {
      @Override
      @NonNull
      public List<GameSessionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<GameSessionEntity> _result = new ArrayList<GameSessionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comLanvavelAppDataDatabaseGameSessionEntity(_cursor));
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

  // Returns null when no session is stored.
  @Override
  public Object activeSession(final Continuation<? super ActiveGameSessionEntity> $completion) {
    // LIMIT 1: if more than one row is stored, only one of them comes back.
    final String _sql = "SELECT * FROM active_game_session LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ActiveGameSessionEntity>() {
      @Override
      @Nullable
      public ActiveGameSessionEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final ActiveGameSessionEntity _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comLanvavelAppDataDatabaseActiveGameSessionEntity(_cursor);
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

  @Override
  public Object clearActiveSession(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearActiveSession.acquire();
        int _argIndex = 1;
        try {
          __db.beginTransaction();
          try {
            // After this, activeSession returns null until the next save.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearActiveSession.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object saveActiveSession(final ActiveGameSessionEntity session,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Replaces any stored row with the same singletonId.
          __insertionAdapterOfActiveGameSessionEntity.insert(session);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteSessionsForGame(final String packageName, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSessionsForGame.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, packageName);
        try {
          __db.beginTransaction();
          try {
            // The changed-row count is dropped, so an unknown package passes without any signal.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteSessionsForGame.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteSession(final String id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSession.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // Unknown ids delete nothing and raise no error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteSession.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteSessionsOlderThan(final long cutoff, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSessionsOlderThan.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, cutoff);
        try {
          __db.beginTransaction();
          try {
            // Returns how many sessions went, e.g. 3 when three started before the cutoff.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteSessionsOlderThan.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllSessions(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSessions.acquire();
        int _argIndex = 1;
        try {
          __db.beginTransaction();
          try {
            // observeSessions and every observeStatistics flow emit again, since they all watch
            // game_sessions.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllSessions.release(_stmt);
        }
      }
    }, $completion);
  }

  // packageName is the key, so a new decision replaces the package's earlier one.
  @Override
  public Object upsertDecision(final GameDecisionEntity decision,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfGameDecisionEntity.insert(decision);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object decisions(final Continuation<? super List<GameDecisionEntity>> $completion) {
    // No ORDER BY, so rows come back in whatever order SQLite reads them.
    final String _sql = "SELECT * FROM game_decisions";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<GameDecisionEntity>>() {
      @Override
      @NonNull
      public List<GameDecisionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<GameDecisionEntity> _result = new ArrayList<GameDecisionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comLanvavelAppDataDatabaseGameDecisionEntity(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object clearDecisions(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearDecisions.acquire();
        int _argIndex = 1;
        try {
          __db.beginTransaction();
          try {
            // Only decisions are removed; games and sessions are untouched.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearDecisions.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object game(final String packageName, final Continuation<? super GameEntity> $completion) {
    // packageName is the games key, so at most one row matches; an unknown package yields null.
    final String _sql = "SELECT * FROM games WHERE packageName = ? LIMIT 1";
    // One argument slot, filled with the package below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, packageName);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<GameEntity>() {
      @Override
      @Nullable
      public GameEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final GameEntity _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comLanvavelAppDataDatabaseGameEntity(_cursor);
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

  // The aggregate always yields one row; AVG is REAL and is read back truncated to a long.
  @Override
  public Flow<GameStatisticsRow> observeStatistics(final String packageName) {
    // Durations 1000, 2000 and NULL give count 3, total 3000, average 1500 and longest 2000; with
    // no sessions the sums become 0 through COALESCE and lastPlayedAt stays NULL.
    final String _sql = "SELECT COUNT(*) sessionCount, COALESCE(SUM(durationMs), 0) totalDurationMs, COALESCE(AVG(durationMs), 0) averageDurationMs, COALESCE(MAX(durationMs), 0) longestDurationMs, MAX(startedAt) lastPlayedAt FROM game_sessions WHERE packageName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, packageName);
    // Room watches the whole game_sessions table, so a session saved for any package makes every
    // package's statistics flow emit again.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"game_sessions"}, new Callable<GameStatisticsRow>() {
      @Override
      @Nullable
      public GameStatisticsRow call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final GameStatisticsRow _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comLanvavelAppDataDatabaseGameStatisticsRow(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released when the Callable is collected, as in the other observe methods.
        _statement.release();
      }
    });
  }

  // Maps the current row by column name; a missing column throws.
  @NonNull
  private GameEntity __entityCursorConverter_comLanvavelAppDataDatabaseGameEntity(@NonNull final Cursor _cursor) {
    // Column indexes are looked up again on every row this converter maps.
    final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
    final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
    final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "versionName");
    final int _cursorIndexOfClassification = CursorUtil.getColumnIndexOrThrow(_cursor, "classification");
    final int _cursorIndexOfClassificationSource = CursorUtil.getColumnIndexOrThrow(_cursor, "classificationSource");
    final int _cursorIndexOfClassificationReason = CursorUtil.getColumnIndexOrThrow(_cursor, "classificationReason");
    final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
    final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
    final int _cursorIndexOfDetectionEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "detectionEnabled");
    final int _cursorIndexOfInstalled = CursorUtil.getColumnIndexOrThrow(_cursor, "installed");
    final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "addedAt");
    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
    final GameEntity _entity;
    final String _tmpPackageName;
    _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
    final String _tmpLabel;
    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
    final String _tmpVersionName;
    // A NULL versionName stays null instead of going through getString.
    if (_cursor.isNull(_cursorIndexOfVersionName)) {
      _tmpVersionName = null;
    } else {
      _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
    }
    final String _tmpClassification;
    _tmpClassification = _cursor.getString(_cursorIndexOfClassification);
    final String _tmpClassificationSource;
    _tmpClassificationSource = _cursor.getString(_cursorIndexOfClassificationSource);
    final String _tmpClassificationReason;
    _tmpClassificationReason = _cursor.getString(_cursorIndexOfClassificationReason);
    final String _tmpProfileId;
    _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
    final boolean _tmpIsFavorite;
    final int _tmp;
    _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
    // Any non-zero integer reads as true.
    _tmpIsFavorite = _tmp != 0;
    final boolean _tmpDetectionEnabled;
    final int _tmp_1;
    _tmp_1 = _cursor.getInt(_cursorIndexOfDetectionEnabled);
    _tmpDetectionEnabled = _tmp_1 != 0;
    final boolean _tmpInstalled;
    final int _tmp_2;
    _tmp_2 = _cursor.getInt(_cursorIndexOfInstalled);
    _tmpInstalled = _tmp_2 != 0;
    final long _tmpAddedAt;
    _tmpAddedAt = _cursor.getLong(_cursorIndexOfAddedAt);
    final long _tmpUpdatedAt;
    _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
    // Arguments follow the same column order as the games INSERT.
    _entity = new GameEntity(_tmpPackageName,_tmpLabel,_tmpVersionName,_tmpClassification,_tmpClassificationSource,_tmpClassificationReason,_tmpProfileId,_tmpIsFavorite,_tmpDetectionEnabled,_tmpInstalled,_tmpAddedAt,_tmpUpdatedAt);
    return _entity;
  }

  // Maps the current row by column name; a missing column throws.
  @NonNull
  private GameProfileEntity __entityCursorConverter_comLanvavelAppDataDatabaseGameProfileEntity(@NonNull final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
    final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
    final int _cursorIndexOfTargetFps = CursorUtil.getColumnIndexOrThrow(_cursor, "targetFps");
    final int _cursorIndexOfPreferredRefreshRate = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredRefreshRate");
    final int _cursorIndexOfThermalPreference = CursorUtil.getColumnIndexOrThrow(_cursor, "thermalPreference");
    final int _cursorIndexOfBatteryPreference = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryPreference");
    final int _cursorIndexOfRendererPreference = CursorUtil.getColumnIndexOrThrow(_cursor, "rendererPreference");
    final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
    final GameProfileEntity _entity;
    final String _tmpId;
    _tmpId = _cursor.getString(_cursorIndexOfId);
    final String _tmpName;
    _tmpName = _cursor.getString(_cursorIndexOfName);
    final String _tmpDescription;
    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
    final String _tmpKind;
    _tmpKind = _cursor.getString(_cursorIndexOfKind);
    final String _tmpTargetFps;
    _tmpTargetFps = _cursor.getString(_cursorIndexOfTargetFps);
    final String _tmpPreferredRefreshRate;
    _tmpPreferredRefreshRate = _cursor.getString(_cursorIndexOfPreferredRefreshRate);
    final String _tmpThermalPreference;
    _tmpThermalPreference = _cursor.getString(_cursorIndexOfThermalPreference);
    final String _tmpBatteryPreference;
    _tmpBatteryPreference = _cursor.getString(_cursorIndexOfBatteryPreference);
    final String _tmpRendererPreference;
    _tmpRendererPreference = _cursor.getString(_cursorIndexOfRendererPreference);
    final String _tmpNotes;
    _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
    // Every profile column is read as a plain string with no null check.
    _entity = new GameProfileEntity(_tmpId,_tmpName,_tmpDescription,_tmpKind,_tmpTargetFps,_tmpPreferredRefreshRate,_tmpThermalPreference,_tmpBatteryPreference,_tmpRendererPreference,_tmpNotes);
    return _entity;
  }

  // Maps the current row by column name; a missing column throws.
  @NonNull
  private GameSessionEntity __entityCursorConverter_comLanvavelAppDataDatabaseGameSessionEntity(@NonNull final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
    final int _cursorIndexOfGameLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "gameLabel");
    final int _cursorIndexOfStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startedAt");
    final int _cursorIndexOfEndedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "endedAt");
    final int _cursorIndexOfDurationMs = CursorUtil.getColumnIndexOrThrow(_cursor, "durationMs");
    final int _cursorIndexOfTrackingSource = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingSource");
    final int _cursorIndexOfEndReason = CursorUtil.getColumnIndexOrThrow(_cursor, "endReason");
    final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
    final int _cursorIndexOfWasInterrupted = CursorUtil.getColumnIndexOrThrow(_cursor, "wasInterrupted");
    final int _cursorIndexOfWasRecovered = CursorUtil.getColumnIndexOrThrow(_cursor, "wasRecovered");
    final int _cursorIndexOfPossiblyInaccurate = CursorUtil.getColumnIndexOrThrow(_cursor, "possiblyInaccurate");
    final GameSessionEntity _entity;
    final String _tmpId;
    _tmpId = _cursor.getString(_cursorIndexOfId);
    final String _tmpPackageName;
    _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
    final String _tmpGameLabel;
    _tmpGameLabel = _cursor.getString(_cursorIndexOfGameLabel);
    final long _tmpStartedAt;
    _tmpStartedAt = _cursor.getLong(_cursorIndexOfStartedAt);
    final Long _tmpEndedAt;
    // Nullable session columns are read into a Long that is either boxed or null.
    if (_cursor.isNull(_cursorIndexOfEndedAt)) {
      _tmpEndedAt = null;
    } else {
      _tmpEndedAt = _cursor.getLong(_cursorIndexOfEndedAt);
    }
    final Long _tmpDurationMs;
    if (_cursor.isNull(_cursorIndexOfDurationMs)) {
      _tmpDurationMs = null;
    } else {
      _tmpDurationMs = _cursor.getLong(_cursorIndexOfDurationMs);
    }
    final String _tmpTrackingSource;
    _tmpTrackingSource = _cursor.getString(_cursorIndexOfTrackingSource);
    final String _tmpEndReason;
    if (_cursor.isNull(_cursorIndexOfEndReason)) {
      _tmpEndReason = null;
    } else {
      _tmpEndReason = _cursor.getString(_cursorIndexOfEndReason);
    }
    final String _tmpProfileId;
    if (_cursor.isNull(_cursorIndexOfProfileId)) {
      _tmpProfileId = null;
    } else {
      _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
    }
    final boolean _tmpWasInterrupted;
    final int _tmp;
    _tmp = _cursor.getInt(_cursorIndexOfWasInterrupted);
    _tmpWasInterrupted = _tmp != 0;
    final boolean _tmpWasRecovered;
    final int _tmp_1;
    _tmp_1 = _cursor.getInt(_cursorIndexOfWasRecovered);
    _tmpWasRecovered = _tmp_1 != 0;
    final boolean _tmpPossiblyInaccurate;
    final int _tmp_2;
    _tmp_2 = _cursor.getInt(_cursorIndexOfPossiblyInaccurate);
    _tmpPossiblyInaccurate = _tmp_2 != 0;
    // Arguments follow the same column order as the game_sessions INSERT.
    _entity = new GameSessionEntity(_tmpId,_tmpPackageName,_tmpGameLabel,_tmpStartedAt,_tmpEndedAt,_tmpDurationMs,_tmpTrackingSource,_tmpEndReason,_tmpProfileId,_tmpWasInterrupted,_tmpWasRecovered,_tmpPossiblyInaccurate);
    return _entity;
  }

  // Maps the current row by column name; a missing column throws.
  @NonNull
  private ActiveGameSessionEntity __entityCursorConverter_comLanvavelAppDataDatabaseActiveGameSessionEntity(@NonNull final Cursor _cursor) {
    final int _cursorIndexOfSingletonId = CursorUtil.getColumnIndexOrThrow(_cursor, "singletonId");
    final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
    final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
    final int _cursorIndexOfGameLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "gameLabel");
    final int _cursorIndexOfStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startedAt");
    final int _cursorIndexOfTrackingSource = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingSource");
    final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
    final int _cursorIndexOfLastConfirmedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastConfirmedAt");
    final int _cursorIndexOfInterruptionStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "interruptionStartedAt");
    final ActiveGameSessionEntity _entity;
    final int _tmpSingletonId;
    // singletonId is read as an int, although it is bound with bindLong.
    _tmpSingletonId = _cursor.getInt(_cursorIndexOfSingletonId);
    final String _tmpSessionId;
    _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
    final String _tmpPackageName;
    _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
    final String _tmpGameLabel;
    _tmpGameLabel = _cursor.getString(_cursorIndexOfGameLabel);
    final long _tmpStartedAt;
    _tmpStartedAt = _cursor.getLong(_cursorIndexOfStartedAt);
    final String _tmpTrackingSource;
    _tmpTrackingSource = _cursor.getString(_cursorIndexOfTrackingSource);
    final String _tmpProfileId;
    if (_cursor.isNull(_cursorIndexOfProfileId)) {
      _tmpProfileId = null;
    } else {
      _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
    }
    final long _tmpLastConfirmedAt;
    _tmpLastConfirmedAt = _cursor.getLong(_cursorIndexOfLastConfirmedAt);
    final Long _tmpInterruptionStartedAt;
    if (_cursor.isNull(_cursorIndexOfInterruptionStartedAt)) {
      _tmpInterruptionStartedAt = null;
    } else {
      _tmpInterruptionStartedAt = _cursor.getLong(_cursorIndexOfInterruptionStartedAt);
    }
    // Arguments follow the same column order as the active_game_session INSERT.
    _entity = new ActiveGameSessionEntity(_tmpSingletonId,_tmpSessionId,_tmpPackageName,_tmpGameLabel,_tmpStartedAt,_tmpTrackingSource,_tmpProfileId,_tmpLastConfirmedAt,_tmpInterruptionStartedAt);
    return _entity;
  }

  // Maps the current row by column name; a missing column throws.
  @NonNull
  private GameDecisionEntity __entityCursorConverter_comLanvavelAppDataDatabaseGameDecisionEntity(@NonNull final Cursor _cursor) {
    final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
    final int _cursorIndexOfDecision = CursorUtil.getColumnIndexOrThrow(_cursor, "decision");
    final int _cursorIndexOfDecidedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "decidedAt");
    final GameDecisionEntity _entity;
    final String _tmpPackageName;
    _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
    final String _tmpDecision;
    _tmpDecision = _cursor.getString(_cursorIndexOfDecision);
    final long _tmpDecidedAt;
    _tmpDecidedAt = _cursor.getLong(_cursorIndexOfDecidedAt);
    // Arguments follow the same column order as the game_decisions INSERT.
    _entity = new GameDecisionEntity(_tmpPackageName,_tmpDecision,_tmpDecidedAt);
    return _entity;
  }

  // Maps the current row by column name; a missing column throws.
  @NonNull
  private GameStatisticsRow __entityCursorConverter_comLanvavelAppDataDatabaseGameStatisticsRow(@NonNull final Cursor _cursor) {
    final int _cursorIndexOfSessionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionCount");
    final int _cursorIndexOfTotalDurationMs = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDurationMs");
    final int _cursorIndexOfAverageDurationMs = CursorUtil.getColumnIndexOrThrow(_cursor, "averageDurationMs");
    final int _cursorIndexOfLongestDurationMs = CursorUtil.getColumnIndexOrThrow(_cursor, "longestDurationMs");
    final int _cursorIndexOfLastPlayedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPlayedAt");
    final GameStatisticsRow _entity;
    final int _tmpSessionCount;
    // COUNT(*) is read as an int.
    _tmpSessionCount = _cursor.getInt(_cursorIndexOfSessionCount);
    final long _tmpTotalDurationMs;
    _tmpTotalDurationMs = _cursor.getLong(_cursorIndexOfTotalDurationMs);
    final long _tmpAverageDurationMs;
    // Sessions of 1000 ms and 2001 ms average 1500.5, which is read back as 1500.
    _tmpAverageDurationMs = _cursor.getLong(_cursorIndexOfAverageDurationMs);
    final long _tmpLongestDurationMs;
    _tmpLongestDurationMs = _cursor.getLong(_cursorIndexOfLongestDurationMs);
    final Long _tmpLastPlayedAt;
    // lastPlayedAt comes from MAX(startedAt) without COALESCE, so it is null when the package has
    // no sessions.
    if (_cursor.isNull(_cursorIndexOfLastPlayedAt)) {
      _tmpLastPlayedAt = null;
    } else {
      _tmpLastPlayedAt = _cursor.getLong(_cursorIndexOfLastPlayedAt);
    }
    _entity = new GameStatisticsRow(_tmpSessionCount,_tmpTotalDurationMs,_tmpAverageDurationMs,_tmpLongestDurationMs,_tmpLastPlayedAt);
    return _entity;
  }

  // Empty: every column maps straight to a String, long, int or boolean with no type converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
