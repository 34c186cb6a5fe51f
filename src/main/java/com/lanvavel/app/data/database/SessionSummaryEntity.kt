package com.lanvavel.app.data.database

/**
 * Battery, temperature, thermal and latency metrics are nullable so they can be absent, while
 * sample counts are never null.
 */
data class SessionSummaryEntity(
    val sessionId: String,
    val packageName: String,
    val endedAt: Long,
    val sampleCount: Int,
    val condition: String,
    val dataQuality: String,
    val batteryStart: Double?,
    val batteryEnd: Double?,
    val batteryDrainPercent: Double?,
    val maxBatteryTemperatureC: Double?,
    val maxThermalStatus: Double?,
    val lowMemorySamples: Int,
    val averageLatencyMs: Double?,
    val p95LatencyMs: Double?,
    val jitterMs: Double?,
    val recommendations: String
)
