/*
 * RendererCompatibilityEngine picks only UNAVAILABLE, FAILED_PREVIOUSLY, RECOMMENDED or
 * EXPERIMENTAL from these.
 */
package com.lanvavel.app.domain.booster

enum class RendererVerdict {
    RECOMMENDED, COMPATIBLE, EXPERIMENTAL, NOT_RECOMMENDED, UNAVAILABLE, FAILED_PREVIOUSLY
}
