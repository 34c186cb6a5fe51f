/*
 * Labels a MetricValue's reliability as high, estimated, or no value available.
 */
package com.lanvavel.app.domain.monitoring

enum class MetricReliability { HIGH, ESTIMATED, UNAVAILABLE }
