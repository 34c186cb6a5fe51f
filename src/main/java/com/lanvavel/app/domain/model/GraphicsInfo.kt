/*
 * Groups the GPU and rendering facts about the device, with each property wrapped in its own
 * CollectedValue rather than sharing one status.
 */
package com.lanvavel.app.domain.model

data class GraphicsInfo(
    val renderer: CollectedValue<String>,
    val vendor: CollectedValue<String>,
    val openGlEsVersion: CollectedValue<String>,
    val vulkanSupported: CollectedValue<Boolean>,
    val vulkanVersion: CollectedValue<String>,
    val graphicsDriver: CollectedValue<String>,
    val hardwareAcceleration: CollectedValue<Boolean>,
    val angleAvailability: CollectedValue<String>,
)
