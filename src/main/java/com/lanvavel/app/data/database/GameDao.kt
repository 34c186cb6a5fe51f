/*
 * Declares Room queries over games, game_profiles, game_sessions, active_game_session and
 * game_decisions. Flow-returning queries emit again whenever their tables change, while suspend
 * queries return one result. REPLACE inserts act as upserts keyed on each entity's primary key.
 * The UPDATE queries change single columns of a game by packageName and do nothing when no row
 * matches.
 */
package com.lanvavel.app.data.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface GameDao {
    /**
     * Sorts by label, folding case for ASCII letters only; Room runs the query again and emits a
     * new list whenever the games table changes.
     */
    @Query("SELECT * FROM games ORDER BY label COLLATE NOCASE")
    fun observeGames(): Flow<List<GameEntity>>

    /**
     * Uses the same ordering as observeGames, but returns one list instead of a stream.
     */
    @Query("SELECT * FROM games ORDER BY label COLLATE NOCASE")
    suspend fun gamesNow(): List<GameEntity>

    /**
     * REPLACE deletes any existing row with the same packageName before inserting, so every column
     * is overwritten rather than merged.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertGame(game: GameEntity)

    @Delete
    suspend fun deleteGame(game: GameEntity)

    @Query("UPDATE games SET isFavorite = :favorite WHERE packageName = :packageName")
    suspend fun setFavorite(packageName: String, favorite: Boolean)

    @Query("UPDATE games SET profileId = :profileId WHERE packageName = :packageName")
    suspend fun assignProfile(packageName: String, profileId: String)

    @Query("UPDATE games SET installed = :installed, updatedAt = :updatedAt WHERE packageName = :packageName")
    suspend fun setInstalled(packageName: String, installed: Boolean, updatedAt: Long)

    /**
     * Built-in profiles sort first (kind BUILT_IN before CUSTOM), then by name ignoring case.
     */
    @Query("SELECT * FROM game_profiles ORDER BY kind ASC, name COLLATE NOCASE")
    fun observeProfiles(): Flow<List<GameProfileEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertProfile(profile: GameProfileEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertProfiles(profiles: List<GameProfileEntity>)

    /**
     * The kind filter keeps built-in profiles from being deleted. The returned Int counts deleted
     * rows, so 0 means the id was unknown or the profile was built-in.
     */
    @Query("DELETE FROM game_profiles WHERE id = :id AND kind != 'BUILT_IN'")
    suspend fun deleteCustomProfile(id: String): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSession(session: GameSessionEntity)

    @Update
    suspend fun updateSession(session: GameSessionEntity)

    @Query("SELECT * FROM game_sessions ORDER BY startedAt DESC")
    fun observeSessions(): Flow<List<GameSessionEntity>>

    /**
     * LIMIT 1 yields at most one row, and null when the table is empty.
     */
    @Query("SELECT * FROM active_game_session LIMIT 1")
    suspend fun activeSession(): ActiveGameSessionEntity?

    @Query("DELETE FROM active_game_session")
    suspend fun clearActiveSession()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveActiveSession(session: ActiveGameSessionEntity)

    @Query("DELETE FROM game_sessions WHERE packageName = :packageName")
    suspend fun deleteSessionsForGame(packageName: String)

    @Query("DELETE FROM game_sessions WHERE id = :id")
    suspend fun deleteSession(id: String)

    /**
     * Deletes only sessions started strictly before cutoff: with cutoff 1000, a session whose
     * startedAt is 1000 stays. Returns the number removed.
     */
    @Query("DELETE FROM game_sessions WHERE startedAt < :cutoff")
    suspend fun deleteSessionsOlderThan(cutoff: Long): Int

    @Query("DELETE FROM game_sessions")
    suspend fun deleteAllSessions()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertDecision(decision: GameDecisionEntity)

    @Query("SELECT * FROM game_decisions")
    suspend fun decisions(): List<GameDecisionEntity>

    @Query("DELETE FROM game_decisions")
    suspend fun clearDecisions()

    @Query("SELECT * FROM games WHERE packageName = :packageName LIMIT 1")
    suspend fun game(packageName: String): GameEntity?

    /**
     * The aggregate always yields one row. With no sessions, the count and durations are 0 and
     * lastPlayedAt is null.
     */
    @Query(
        "SELECT COUNT(*) sessionCount, COALESCE(SUM(durationMs), 0) totalDurationMs, " +
            "COALESCE(AVG(durationMs), 0) averageDurationMs, COALESCE(MAX(durationMs), 0) longestDurationMs, " +
            "MAX(startedAt) lastPlayedAt " +
            "FROM game_sessions WHERE packageName = :packageName"
    )
    /**
     * Emits fresh totals whenever game_sessions changes, including changes to sessions of other
     * packages.
     */
    fun observeStatistics(packageName: String): Flow<GameStatisticsRow?>
}
