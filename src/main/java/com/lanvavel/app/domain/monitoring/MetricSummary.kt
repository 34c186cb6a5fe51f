/*
 * Summary statistics that MonitoringAnalysis.summarize builds from a non-empty list of samples.
 */
package com.lanvavel.app.domain.monitoring

data class MetricSummary(
    val minimum: Double,
    val maximum: Double,
    val average: Double,
    val median: Double,
    val p95: Double
)
