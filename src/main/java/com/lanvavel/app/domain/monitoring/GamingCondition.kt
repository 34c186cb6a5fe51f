/*
 * Gaming ratings that MonitoringAnalysis.condition returns, including one for too few samples.
 */
package com.lanvavel.app.domain.monitoring

enum class GamingCondition { GOOD, FAIR, POOR, INSUFFICIENT_DATA }
