/*
 * Immutable crosshair settings that keep a separate position for each display orientation. When
 * separateOrientationPositions is false, position and withPosition only read and write
 * portraitPosition, so every orientation shares it. Every change returns a copy instead of
 * mutating the profile.
 */
package com.lanvavel.app.domain.overlay

data class CrosshairProfile(
    val enabled: Boolean = false,
    val autoShow: Boolean = false,
    val design: CrosshairDesign = CrosshairDesign.CLASSIC_PLUS,
    val argbColor: Int = CrosshairDefaults.WHITE,
    val portraitPosition: NormalizedPosition = NormalizedPosition(),
    val landscapePosition: NormalizedPosition = NormalizedPosition(),
    val reverseLandscapePosition: NormalizedPosition = NormalizedPosition(),
    val separateOrientationPositions: Boolean = true,
    val sizeDp: Float = 28f,
    val thicknessDp: Float = 2f,
    val gapDp: Float = 4f,
    val opacity: Float = 1f,
    val rotationDegrees: Float = 0f,
) {
    /**
     * With separateOrientationPositions false, LANDSCAPE still returns portraitPosition, even when
     * landscapePosition holds a different value.
     */
    fun position(orientation: DisplayOrientation): NormalizedPosition = if (!separateOrientationPositions) portraitPosition else when (orientation) {
        DisplayOrientation.PORTRAIT -> portraitPosition
        DisplayOrientation.LANDSCAPE -> landscapePosition
        DisplayOrientation.REVERSE_LANDSCAPE -> reverseLandscapePosition
    }

    /**
     * Replaces only the position that position() would return, using its centered() result, and
     * leaves the other stored positions unchanged.
     */
    fun centered(orientation: DisplayOrientation): CrosshairProfile = withPosition(orientation, position(orientation).centered())

    fun withPosition(orientation: DisplayOrientation, value: NormalizedPosition): CrosshairProfile = if (!separateOrientationPositions) {
        copy(portraitPosition = value)
    } else when (orientation) {
        DisplayOrientation.PORTRAIT -> copy(portraitPosition = value)
        DisplayOrientation.LANDSCAPE -> copy(landscapePosition = value)
        DisplayOrientation.REVERSE_LANDSCAPE -> copy(reverseLandscapePosition = value)
    }

    /**
     * Keeps only enabled and autoShow. Every other field, including all three positions, goes back
     * to its constructor default.
     */
    fun reset(): CrosshairProfile = CrosshairProfile(enabled = enabled, autoShow = autoShow)
}
