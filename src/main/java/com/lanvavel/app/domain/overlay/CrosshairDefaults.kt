/*
 * Default values shared by crosshair profiles: a white colour and the design list.
 */
package com.lanvavel.app.domain.overlay

import kotlin.enums.EnumEntries

object CrosshairDefaults {
    /**
     * The hex literal is beyond the Int range, so toInt wraps it to -1, which is fully opaque
     * white in ARGB.
     */
    const val WHITE: Int = 0xFFFFFFFF.toInt()

    val designs: EnumEntries<CrosshairDesign> = CrosshairDesign.entries
}
