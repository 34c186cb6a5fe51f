/*
 * Groups device identity, build, system version and user-setting facts into one value with
 * read-only properties. Each of its 21 properties is wrapped in CollectedValue, whose type
 * argument sets the kind of value, such as Int for apiLevel or Boolean for darkMode.
 */
package com.lanvavel.app.domain.model

/**
 * supportedAbis and architecture have the same names and types as fields in CpuInfo. As a data
 * class, equals and copy cover all 21 properties.
 */
data class DeviceInfo(
    val manufacturer: CollectedValue<String>,
    val brand: CollectedValue<String>,
    val model: CollectedValue<String>,
    val deviceName: CollectedValue<String>,
    val board: CollectedValue<String>,
    val hardware: CollectedValue<String>,
    val bootloader: CollectedValue<String>,
    val buildFingerprint: CollectedValue<String>,
    val buildId: CollectedValue<String>,
    val product: CollectedValue<String>,
    val codename: CollectedValue<String>,
    val androidVersion: CollectedValue<String>,
    val apiLevel: CollectedValue<Int>,
    val securityPatch: CollectedValue<String>,
    val kernelVersion: CollectedValue<String>,
    val supportedAbis: CollectedValue<List<String>>,
    val architecture: CollectedValue<String>,
    val deviceType: CollectedValue<String>,
    val locale: CollectedValue<String>,
    val timezone: CollectedValue<String>,
    val darkMode: CollectedValue<Boolean>
)
