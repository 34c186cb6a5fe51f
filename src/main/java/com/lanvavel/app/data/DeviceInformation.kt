/*
 * Carries the device's identity and hardware details as strings, so memory, storage and the
 * Android version are kept as text rather than numbers.
 */
package com.lanvavel.app.data

data class DeviceInformation(
    val brand: String,
    val model: String,
    val android: String,
    val codename: String,
    val chipset: String,
    val memory: String,
    val storage: String,
    val securityPatch: String
)
