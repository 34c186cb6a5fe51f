package com.lanvavel.app.core

import com.lanvavel.app.data.database.MonitoringSampleEntity
import com.lanvavel.app.domain.monitoring.MonitoringSnapshot

/**
 * Flattens one snapshot into a row tagged with sessionId. Wrapped readings are stored as their raw
 * values, and memoryPressure is stored as its name string rather than the object.
 */
private fun MonitoringSnapshot.toEntity(sessionId: String): MonitoringSampleEntity =
    MonitoringSampleEntity(
        sessionId = sessionId,
        capturedAtEpochMillis = timestamp,
        batteryPercent = batteryPercent.value,
        batteryTemperatureCelsius = batteryTemperatureC.value,
        batteryCurrentMa = batteryCurrentMa.value,
        thermalStatus = thermalStatus.value,
        availableMemoryMb = availableMemoryMb.value,
        memoryPressure = memoryPressure.name,
        freeStorageMb = freeStorageMb.value,
        networkType = networkType,
        networkValidated = networkValidated,
        networkMetered = networkMetered,
        latencyMs = latencyMs.value
    )
