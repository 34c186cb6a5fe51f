package com.lanvavel.app.data.database

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Record of one renderer compatibility test.
 */
@Entity(tableName = "renderer_compatibility", indices = [Index("packageName")])
data class RendererCompatibilityEntity(
    @PrimaryKey val compatibilityId: String,
    val packageName: String,
    val deviceFingerprint: String,
    val gameVersion: String?,
    val androidVersion: String,
    val gpuDriverVersion: String?,
    val renderer: String,
    val launchSucceeded: Boolean,
    val crashDetected: Boolean,
    val userConfirmed: Boolean?,
    val verdict: String,
    val testedAt: Long,
)
