/*
 * Groups one timestamped set of hardware readings, one value per subsystem, with a list of
 * capabilities.
 */
package com.lanvavel.app.domain.model

data class DeviceSnapshot(
    val timestamp: Long,
    val device: DeviceInfo,
    val cpu: CpuInfo,
    val memory: MemoryInfo,
    val storage: StorageInfo,
    val battery: BatteryInfo,
    val display: DisplayInfo,
    val graphics: GraphicsInfo,
    val capabilities: List<Capability>,
)
