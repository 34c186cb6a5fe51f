/*
 * Normalizes settings values, falling back to a default when a value is outside its allowed set.
 */
package com.lanvavel.app.domain.model

object SettingsValidation {
    val consoleAutoCloseValues: Set<Int> = setOf(0, 3, 5, 10)

    val uiPerformanceModes: Set<String> = setOf("AUTOMATIC", "MAXIMUM_SMOOTHNESS", "BATTERY_EFFICIENT")

    fun consoleAutoClose(value: Int): Int {
        // For example, 7 is not allowed and becomes 3, while 0 stays 0.
        return value.takeIf { it in consoleAutoCloseValues } ?: 3
    }

    fun uiPerformanceMode(value: String?): String {
        // Null or an unknown mode such as "automatic" becomes "AUTOMATIC", because the match is
        // case-sensitive.
        return value?.takeIf { it in uiPerformanceModes } ?: "AUTOMATIC"
    }
}
