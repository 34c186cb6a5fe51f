/*
 * Room table of booster settings tried for one game on one device and profile, with session and
 * success counters and an optional stability score.
 */
package com.lanvavel.app.data.database

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One configuration per game, device fingerprint and profile (unique index).
 */
@Entity(
    tableName = "booster_configurations",
    indices = [Index("packageName"), Index("packageName", "deviceFingerprint", "profileId", unique = true)]
)
/**
 * Nothing here ties successCount or restoreSuccessCount to testedSessions, so callers must keep
 * those counters consistent.
 */
data class BoosterConfigurationEntity(
    @PrimaryKey val configurationId:String,
    val packageName:String, val deviceFingerprint:String, val profileId:String, val gameVersion:String?,
    val androidVersion:String, val renderer:String, val renderScale:Double?, val targetFps:Int?,
    val gameMode:String?, val memoryMode:String, val thermalMode:String,
    val testedSessions:Int, val successCount:Int, val restoreSuccessCount:Int, val stabilityScore:Double?, val lastTestedAt:Long
)
