/*
 * Room entity that stores one saved crosshair preset per row of crosshair_presets, keyed by
 * presetId; every column is non-null.
 */
package com.lanvavel.app.data.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "crosshair_presets")
data class CrosshairPresetEntity(
    @PrimaryKey val presetId: String,
    val name: String,
    val designId: String,
    val argbColor: Int,
    val sizeDp: Float,
    val thicknessDp: Float,
    val gapDp: Float,
    val opacity: Float,
    val rotationDegrees: Float,
    val createdAt: Long,
)
