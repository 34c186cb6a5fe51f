/*
 * Room queries for overlay profiles looked up by packageName and for crosshair presets. Writes use
 * REPLACE inserts and deletes by key.
 */
package com.lanvavel.app.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface OverlayDao {
    /**
     * Returns null when no row matches the package; observeProfile instead emits again each time
     * the table changes.
     */
    @Query("SELECT * FROM game_overlay_profiles WHERE packageName = :packageName")
    suspend fun profile(packageName: String): GameOverlayProfileEntity?

    @Query("SELECT * FROM game_overlay_profiles WHERE packageName = :packageName")
    fun observeProfile(packageName: String): Flow<GameOverlayProfileEntity?>

    /**
     * Oldest preset first.
     */
    @Query("SELECT * FROM crosshair_presets ORDER BY createdAt ASC")
    fun observePresets(): Flow<List<CrosshairPresetEntity>>

    @Query("SELECT COUNT(*) FROM crosshair_presets")
    suspend fun presetCount(): Int

    /**
     * REPLACE removes the conflicting row and inserts this one, so saving a profile overwrites it
     * instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertProfile(profile: GameOverlayProfileEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertPreset(preset: CrosshairPresetEntity)

    @Query("DELETE FROM game_overlay_profiles WHERE packageName = :packageName")
    suspend fun deleteProfile(packageName: String)

    /**
     * An unknown presetId matches no rows, so nothing is deleted and no error is raised.
     */
    @Query("DELETE FROM crosshair_presets WHERE presetId = :presetId")
    suspend fun deletePreset(presetId: String)
}
