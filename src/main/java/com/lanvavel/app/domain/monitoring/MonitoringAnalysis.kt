/*
 * Turns raw samples into summary statistics, a jitter figure, a gaming rating and advice strings.
 * condition and recommendations take a latency p95 like the one summarize yields, plus a thermal
 * maximum and a low-memory sample count. Both treat a missing thermal or latency value as zero, so
 * absent data never pushes the rating down.
 */
package com.lanvavel.app.domain.monitoring

import kotlin.math.abs

object MonitoringAnalysis {
    fun summarize(values: List<Double>): MetricSummary? {
        if (values.isEmpty()) return null
        val sorted = values.sorted()
        // Nearest rank by truncation: with 10 values, lastIndex 9 times 0.95 is 8.55, truncated to
        // index 8, so p95 is the ninth smallest.
        fun percentile(p: Double) = sorted[(sorted.lastIndex * p).toInt().coerceIn(0, sorted.lastIndex)]
        return MetricSummary(sorted.first(), sorted.last(), values.average(), percentile(0.50), percentile(0.95))
    }

    fun jitter(latencies: List<Double>): Double? {
        // Mean absolute change between consecutive samples: [10, 30, 20] gives (20 + 10) / 2 = 15,
        // and fewer than two samples give null.
        val differences = buildList {
            var previous: Double? = null
            latencies.forEach { value ->
                previous?.let { add(abs(value - it)) }
                previous = value
            }
        }
        return differences.takeIf { it.isNotEmpty() }?.average()
    }

    fun condition(
        thermalMax: Double?,
        lowMemorySamples: Int,
        latencyP95: Double?,
        availableSamples: Int
    ): GamingCondition = when {
        // The sample count is checked first, so fewer than 3 gives INSUFFICIENT_DATA whatever the
        // other inputs are.
        availableSamples < 3 -> GamingCondition.INSUFFICIENT_DATA
        thermalMax.orZero() >= 4 || lowMemorySamples >= 3 || latencyP95.orZero() >= 250.0 -> GamingCondition.POOR
        thermalMax.orZero() >= 2 || lowMemorySamples > 0 || latencyP95.orZero() >= 120.0 -> GamingCondition.FAIR
        else -> GamingCondition.GOOD
    }

    fun recommendations(
        condition: GamingCondition,
        thermalMax: Double?,
        lowMemorySamples: Int,
        latencyP95: Double?
    ): List<String> = buildList {
        if (thermalMax.orZero() >= 3) add("Let the device cool; sustained thermal pressure was observed.")
        if (lowMemorySamples > 0) add("Close unused apps before playing; Android reported memory pressure.")
        if (latencyP95.orZero() >= 120.0) add("Use a stable Wi-Fi or wired network; latency was elevated.")
        if (condition == GamingCondition.GOOD) add("No evidence-based action is needed for this session.")
        if (condition == GamingCondition.INSUFFICIENT_DATA) add("Play a longer session to collect enough evidence.")
    }

    private fun Double?.orZero(): Double = this ?: 0.0
}
