package com.lanvavel.app.domain.booster

/**
 * Picks a renderer verdict from ANGLE availability and earlier test results.
 */
object RendererCompatibilityEngine {
    /**
     * Branch order matters: missing ANGLE outranks everything, and an earlier failure outranks a
     * pass.
     */
    fun evaluate(angleAvailable: Boolean, failedPreviously: Boolean, passedPreviously: Boolean): RendererVerdict =
        when {
            !angleAvailable -> RendererVerdict.UNAVAILABLE
            failedPreviously -> RendererVerdict.FAILED_PREVIOUSLY
            passedPreviously -> RendererVerdict.RECOMMENDED
            else -> RendererVerdict.EXPERIMENTAL
        }
}
