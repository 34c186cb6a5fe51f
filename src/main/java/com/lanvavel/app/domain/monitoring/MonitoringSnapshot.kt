/*
 * Holds one sampled reading of device health: battery, thermal, memory, storage and network state.
 * Latency, FPS and GPU utilization default to null-valued metrics marked unavailable with a stated
 * reason, so a snapshot built without them still says why they are missing.
 */
package com.lanvavel.app.domain.monitoring

/**
 * As a data class, copy() can replace any default metric with a measured one while keeping the
 * other fields.
 */
data class MonitoringSnapshot(
    val timestamp: Long,
    val batteryPercent: MetricValue,
    val batteryTemperatureC: MetricValue,
    val batteryCurrentMa: MetricValue,
    val thermalStatus: MetricValue,
    val availableMemoryMb: MetricValue,
    val memoryPressure: MemoryPressure,
    val freeStorageMb: MetricValue,
    val networkType: String,
    val networkValidated: Boolean?,
    val networkMetered: Boolean?,
    val latencyMs: MetricValue = MetricValue(
        value = null,
        unit = "ms",
        scope = MetricScope.NETWORK_PATH,
        reliability = MetricReliability.UNAVAILABLE,
        source = "HTTPS probe",
        reason = "Network testing is disabled"
    ),
    val fps: MetricValue = MetricValue(
        value = null,
        unit = "fps",
        scope = MetricScope.APP_PROCESS,
        reliability = MetricReliability.UNAVAILABLE,
        source = "Android public APIs",
        reason = "Another app's FPS is not exposed reliably"
    ),
    val gpuUtilization: MetricValue = MetricValue(
        value = null,
        unit = "%",
        scope = MetricScope.DEVICE_WIDE,
        reliability = MetricReliability.UNAVAILABLE,
        source = "Android public APIs",
        reason = "GPU utilization is not exposed reliably"
    )
)
