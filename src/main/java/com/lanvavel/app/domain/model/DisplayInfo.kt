/*
 * Holds one snapshot's display readings; each field is a CollectedValue of its own type, such as a
 * list of supported refresh rates.
 */
package com.lanvavel.app.domain.model

data class DisplayInfo(
    val resolution: CollectedValue<String>,
    val refreshRate: CollectedValue<Float>,
    val supportedRefreshRates: CollectedValue<List<Float>>,
    val densityDpi: CollectedValue<Int>,
    val physicalSizeInches: CollectedValue<Float>,
    val orientation: CollectedValue<String>,
    val hdr: CollectedValue<Boolean>,
    val wideColor: CollectedValue<Boolean>,
)
