/*
 * Says what a metric covers: the whole device, the app process, or the network path.
 */
package com.lanvavel.app.domain.monitoring

enum class MetricScope { DEVICE_WIDE, APP_PROCESS, NETWORK_PATH }
