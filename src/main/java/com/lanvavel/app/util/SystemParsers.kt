package com.lanvavel.app.util

import android.os.BatteryManager
import java.util.Locale

/**
 * Pure conversions of raw platform values into the numbers and labels the device scan shows.
 */
object SystemParsers {
    /** Null when total is not positive; otherwise the whole-number share of available in total. */
    fun percent(available: Long, total: Long): Int? =
        if (total <= 0L) null else (available.coerceIn(0L, total) * 100 / total).toInt()

    /** Null for BATTERY_HEALTH_UNKNOWN and any code Android does not list. */
    fun batteryHealth(code: Int): String? = when (code) {
        BatteryManager.BATTERY_HEALTH_GOOD -> "Good"
        BatteryManager.BATTERY_HEALTH_OVERHEAT -> "Overheat"
        BatteryManager.BATTERY_HEALTH_DEAD -> "Dead"
        BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> "Over voltage"
        BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE -> "Failure"
        BatteryManager.BATTERY_HEALTH_COLD -> "Cold"
        else -> null
    }

    /** FEATURE_VULKAN_HARDWARE_VERSION packs major << 22 | minor << 12 | patch. */
    fun vulkanVersion(version: Int?): String? = version?.takeIf { it > 0 }?.let {
        "${it ushr 22}.${(it ushr 12) and 0x3ff}.${it and 0xfff}"
    }

    fun formatBytes(bytes: Long): String {
        if (bytes < 1024) return "$bytes B"
        val units = listOf("KB", "MB", "GB", "TB", "PB")
        var value = bytes / 1024.0
        var unit = 0
        while (value >= 1024 && unit < units.lastIndex) { value /= 1024; unit++ }
        return String.format(Locale.US, "%.1f %s", value, units[unit])
    }
}
