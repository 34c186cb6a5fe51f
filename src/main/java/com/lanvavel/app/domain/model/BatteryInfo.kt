/*
 * Groups eleven battery and power readings, each wrapped in a CollectedValue so every reading
 * keeps its own display text, source, collection time and availability.
 */
package com.lanvavel.app.domain.model

data class BatteryInfo(
    val percent: CollectedValue<Int?>,
    val health: CollectedValue<String>,
    val temperatureC: CollectedValue<Float?>,
    val chargingState: CollectedValue<String>,
    val chargingSource: CollectedValue<String>,
    val technology: CollectedValue<String?>,
    val voltageMv: CollectedValue<Int?>,
    val currentMicroAmps: CollectedValue<Int?>,
    val powerSaveMode: CollectedValue<Boolean>,
    val thermalStatus: CollectedValue<String>,
    val cycleCount: CollectedValue<Int?>
)
