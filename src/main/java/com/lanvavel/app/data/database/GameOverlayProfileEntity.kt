/*
 * Defines a Room table that stores one overlay and crosshair profile row per game package. The
 * package name is the primary key, so each package has at most one row.
 */
package com.lanvavel.app.data.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Crosshair position is stored as three separate x/y pairs, for portrait, landscape and reverse
 * landscape, next to the separateOrientationPositions flag.
 */
@Entity(tableName = "game_overlay_profiles")
data class GameOverlayProfileEntity(
    @PrimaryKey val packageName: String,
    val sidebarEnabled: Boolean,
    val handleSide: String,
    val handleY: Float,
    val handleOpacity: Float,
    val autoHide: String,
    val compactMode: Boolean,
    val preferredPanelTab: String,
    val crosshairEnabled: Boolean,
    val crosshairAutoShow: Boolean,
    val crosshairDesignId: String,
    val crosshairArgbColor: Int,
    val portraitX: Float,
    val portraitY: Float,
    val landscapeX: Float,
    val landscapeY: Float,
    val reverseLandscapeX: Float,
    val reverseLandscapeY: Float,
    val separateOrientationPositions: Boolean,
    val crosshairSizeDp: Float,
    val crosshairThicknessDp: Float,
    val crosshairGapDp: Float,
    val crosshairOpacity: Float,
    val crosshairRotationDegrees: Float,
    val updatedAt: Long
)
