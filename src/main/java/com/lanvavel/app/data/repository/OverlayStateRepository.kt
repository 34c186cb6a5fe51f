/*
 * Declares storage for per-game overlay settings keyed by package name and converts them between
 * the flat database row and the nested domain profile. Reading is lenient: unknown enum names fall
 * back to defaults and crosshair numbers are clamped before the profile is normalized. Writing
 * copies values unchanged and stamps the row with the current time.
 */
package com.lanvavel.app.data.repository

import com.lanvavel.app.data.database.GameOverlayProfileEntity
import com.lanvavel.app.domain.overlay.CrosshairDesign
import com.lanvavel.app.domain.overlay.CrosshairProfile
import com.lanvavel.app.domain.overlay.GameOverlayProfile
import com.lanvavel.app.domain.overlay.HandleAutoHide
import com.lanvavel.app.domain.overlay.HandleSide
import com.lanvavel.app.domain.overlay.NormalizedPosition
import kotlinx.coroutines.flow.Flow

interface OverlayStateRepository {
    /**
     * Emissions are nullable, so collectors must handle a package with no profile.
     */
    fun observe(packageName: String): Flow<GameOverlayProfile?>
    suspend fun get(packageName: String): GameOverlayProfile?
    suspend fun save(profile: GameOverlayProfile)
    suspend fun reset(packageName: String)
}

/**
 * Unlike the other mappers, each enum lookup is wrapped in runCatching, so a stored name matching
 * no constant yields a default; for example, an unknown side becomes RIGHT. Sizes are clamped to
 * fixed ranges, so a stored size of 120 reads as 96 and an opacity of 0 as 0.1. Rotation uses the
 * remainder, so 450 becomes 90 while -30 keeps its sign.
 */
internal fun GameOverlayProfileEntity.toDomain(): GameOverlayProfile =
    GameOverlayProfile(
        packageName = packageName,
        sidebarEnabled = sidebarEnabled,
        handleSide = runCatching { HandleSide.valueOf(handleSide) }.getOrDefault(HandleSide.RIGHT),
        handleY = handleY,
        handleOpacity = handleOpacity,
        autoHide = runCatching { HandleAutoHide.valueOf(autoHide) }
            .getOrDefault(HandleAutoHide.FIVE_SECONDS),
        compactMode = compactMode,
        preferredPanelTab = preferredPanelTab,
        crosshair = CrosshairProfile(
            enabled = crosshairEnabled,
            autoShow = crosshairAutoShow,
            design = runCatching { CrosshairDesign.valueOf(crosshairDesignId) }
                .getOrDefault(CrosshairDesign.CLASSIC_PLUS),
            argbColor = crosshairArgbColor,
            portraitPosition = NormalizedPosition(portraitX, portraitY).clamped(),
            landscapePosition = NormalizedPosition(landscapeX, landscapeY).clamped(),
            reverseLandscapePosition = NormalizedPosition(
                reverseLandscapeX,
                reverseLandscapeY
            ).clamped(),
            separateOrientationPositions = separateOrientationPositions,
            sizeDp = crosshairSizeDp.coerceIn(8f, 96f),
            thicknessDp = crosshairThicknessDp.coerceIn(1f, 8f),
            gapDp = crosshairGapDp.coerceIn(0f, 24f),
            opacity = crosshairOpacity.coerceIn(0.1f, 1f),
            rotationDegrees = crosshairRotationDegrees % 360f
        )
    ).normalized()

/**
 * Nothing is clamped here, so out-of-range values are written as they are and corrected only on
 * the next read. updatedAt is taken from the clock at each conversion.
 */
internal fun GameOverlayProfile.toEntity(): GameOverlayProfileEntity =
    GameOverlayProfileEntity(
        packageName = packageName,
        sidebarEnabled = sidebarEnabled,
        handleSide = handleSide.name,
        handleY = handleY,
        handleOpacity = handleOpacity,
        autoHide = autoHide.name,
        compactMode = compactMode,
        preferredPanelTab = preferredPanelTab,
        crosshairEnabled = crosshair.enabled,
        crosshairAutoShow = crosshair.autoShow,
        crosshairDesignId = crosshair.design.name,
        crosshairArgbColor = crosshair.argbColor,
        portraitX = crosshair.portraitPosition.x,
        portraitY = crosshair.portraitPosition.y,
        landscapeX = crosshair.landscapePosition.x,
        landscapeY = crosshair.landscapePosition.y,
        reverseLandscapeX = crosshair.reverseLandscapePosition.x,
        reverseLandscapeY = crosshair.reverseLandscapePosition.y,
        separateOrientationPositions = crosshair.separateOrientationPositions,
        crosshairSizeDp = crosshair.sizeDp,
        crosshairThicknessDp = crosshair.thicknessDp,
        crosshairGapDp = crosshair.gapDp,
        crosshairOpacity = crosshair.opacity,
        crosshairRotationDegrees = crosshair.rotationDegrees,
        updatedAt = System.currentTimeMillis()
    )
