/*
 * Maps memory signals to a pressure level by the share of total memory still available.
 */
package com.lanvavel.app.domain.booster

object MemoryPressureClassifier {
    fun classify(s: MemorySignals): MemoryPressureLevel {
        // A missing, zero or negative total, or a missing available count, yields UNKNOWN instead
        // of dividing.
        val total = s.totalBytes?.takeIf { it > 0 } ?: return MemoryPressureLevel.UNKNOWN
        val available = s.availableBytes ?: return MemoryPressureLevel.UNKNOWN

        val ratio = available.toDouble() / total.toDouble()

        // A lowMemory flag of true forces CRITICAL; for example, 300 of 4000 bytes gives 0.075,
        // which is HIGH.
        if (s.lowMemory == true || ratio < 0.05) return MemoryPressureLevel.CRITICAL
        if (ratio < 0.10) return MemoryPressureLevel.HIGH
        if (ratio < 0.20) return MemoryPressureLevel.ELEVATED
        return MemoryPressureLevel.NORMAL
    }
}
