/*
 * Groups processor facts into one value with read-only properties, each wrapped in CollectedValue.
 */
package com.lanvavel.app.domain.model

/**
 * As a data class, equals and hashCode compare all six properties.
 */
data class CpuInfo(
    val architecture: CollectedValue<String>,
    val supportedAbis: CollectedValue<List<String>>,
    val coreCount: CollectedValue<Int>,
    val availableProcessors: CollectedValue<Int>,
    val maximumFrequency: CollectedValue<Long>,
    val minimumFrequency: CollectedValue<Long>
)
