/*
 * Severity ladder returned by MemoryPressureClassifier; UNKNOWN means the totals were missing or
 * unusable.
 */
package com.lanvavel.app.domain.booster

enum class MemoryPressureLevel {
    NORMAL, ELEVATED, HIGH, CRITICAL, UNKNOWN
}
