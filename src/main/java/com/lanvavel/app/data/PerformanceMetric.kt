/*
 * Pairs a metric's display text with a fraction, such as 0.31 for 31%.
 */
package com.lanvavel.app.data

data class PerformanceMetric(val name: String, val value: String, val percent: Float)
