/*
 * Records which package was seen in the foreground, when, how and how reliably; the package may be
 * null.
 */
package com.lanvavel.app.domain.game

data class ForegroundObservation(val packageName: String?, val observedAt: Long, val source: DetectionSource, val confidence: DetectionConfidence)
