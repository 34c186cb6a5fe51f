/*
 * One reading with unit, scope, reliability and source; value and reason may be null.
 */
package com.lanvavel.app.domain.monitoring

data class MetricValue(
    val value: Double?,
    val unit: String,
    val scope: MetricScope,
    val reliability: MetricReliability,
    val source: String,
    val reason: String? = null
)
