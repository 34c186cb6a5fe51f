/*
 * Takes a one-off reading of device health: battery level, temperature and current, thermal
 * status, memory, free app storage, the active network, and optionally an HTTPS round-trip time.
 * Each call reads the platform fresh and keeps nothing between calls except the service handles
 * fetched at construction. Device readings go through snapshotValue, which rates a present value
 * HIGH and a missing one UNAVAILABLE with its reason. Latency is built separately because its
 * reliability depends on whether probing was asked for and succeeded. Passing testNetwork = true
 * makes the call do blocking network I/O.
 */
package com.lanvavel.app.data.datasource

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.os.Build
import android.os.PowerManager
import android.os.StatFs
import android.os.SystemClock
import com.lanvavel.app.domain.monitoring.MemoryPressure
import com.lanvavel.app.domain.monitoring.MetricReliability
import com.lanvavel.app.domain.monitoring.MetricScope
import com.lanvavel.app.domain.monitoring.MetricValue
import com.lanvavel.app.domain.monitoring.MonitoringSnapshot
import dagger.hilt.android.qualifiers.ApplicationContext
import java.net.HttpURLConnection
import java.net.URL
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AndroidMonitoringDataSource @Inject constructor(@ApplicationContext private val context: Context) {
    /**
     * Service handles are resolved once, and the !! makes construction throw if any of the four
     * services is missing.
     */
    private val activity = context.getSystemService(ActivityManager::class.java)!!
    private val battery = context.getSystemService(BatteryManager::class.java)!!
    private val power = context.getSystemService(PowerManager::class.java)!!
    private val connectivity = context.getSystemService(ConnectivityManager::class.java)!!

    fun snapshot(now: Long = System.currentTimeMillis(), testNetwork: Boolean = false): MonitoringSnapshot {
        // A null receiver returns the last sticky battery broadcast without registering anything,
        // so there is nothing to unregister; the intent itself may still be null.
        val intent = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        // Missing extras fall back to sentinels that are filtered to null. For example, level 45
        // and scale 50 later give 100 * 45 / 50 = 90.0 percent, while a scale of 0 yields null and
        // avoids dividing by zero.
        val level = intent?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)?.takeIf { it >= 0 }?.toDouble()
        val scale = intent?.getIntExtra(BatteryManager.EXTRA_SCALE, -1)?.takeIf { it > 0 }?.toDouble()
        // The broadcast reports tenths of a degree, so 312 becomes 31.2 °C.
        val temp = intent?.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, Int.MIN_VALUE)?.takeIf { it != Int.MIN_VALUE }?.div(10.0)
        // The value is in microamperes, with Long.MIN_VALUE meaning unsupported; it is divided by
        // 1,000 below, so -450000 becomes -450.0 mA.
        val currentUa = battery.getLongProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW).takeIf { it != Long.MIN_VALUE }
        val memInfo = ActivityManager.MemoryInfo().also(activity::getMemoryInfo)
        val stat = StatFs(context.filesDir.absolutePath)
        val active = connectivity.activeNetwork
        val caps = active?.let(connectivity::getNetworkCapabilities)
        // The checks run in order, so a network with both Wi-Fi and VPN transports is reported as
        // Wi-Fi.
        val type = when {
            caps == null -> "Offline or unavailable"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "Wi-Fi"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "Cellular"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "Ethernet"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> "VPN"
            else -> "Other"
        }
        val thermal = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) power.currentThermalStatus.toDouble() else null
        // The probe runs only on request and only on a validated network; runCatching turns
        // timeouts or I/O errors into a null latency.
        val latency = if (testNetwork && caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true) {
            runCatching {
                val started = SystemClock.elapsedRealtime()
                val connection = (URL("https://connectivitycheck.gstatic.com/generate_204").openConnection() as HttpURLConnection)
                connection.connectTimeout = 3000
                connection.readTimeout = 3000
                connection.instanceFollowRedirects = false
                connection.requestMethod = "HEAD"
                try {
                    connection.connect()
                    // Reading the response code waits for the reply, so the elapsed time covers
                    // connection setup plus one request round trip.
                    connection.responseCode
                } finally {
                    // Released on failure too, so a timed-out probe does not keep its socket.
                    connection.disconnect()
                }
                (SystemClock.elapsedRealtime() - started).toDouble()
            }.getOrNull()
        } else null
        return MonitoringSnapshot(
            timestamp = now,
            batteryPercent = snapshotValue(if (level != null && scale != null) 100 * level / scale else null, "%", MetricScope.DEVICE_WIDE, "ACTION_BATTERY_CHANGED", "Battery percentage unavailable"),
            batteryTemperatureC = snapshotValue(temp, "°C", MetricScope.DEVICE_WIDE, "BatteryManager broadcast", "Battery temperature unavailable on this device"),
            batteryCurrentMa = snapshotValue(currentUa?.div(1_000.0), "mA", MetricScope.DEVICE_WIDE, "BatteryManager current_now", "Battery current unavailable on this device"),
            thermalStatus = snapshotValue(thermal, "status", MetricScope.DEVICE_WIDE, "PowerManager", "Thermal status requires Android 10+"),
            availableMemoryMb = snapshotValue(memInfo.availMem / 1_048_576.0, "MB", MetricScope.DEVICE_WIDE, "ActivityManager.MemoryInfo", "Memory unavailable"),
            memoryPressure = when {
                memInfo.lowMemory -> MemoryPressure.CRITICAL
                // Available memory at or below twice the system low-memory threshold counts as
                // moderate; for example, a 200 MB threshold with 350 MB available gives MODERATE.
                memInfo.availMem <= memInfo.threshold * 2 -> MemoryPressure.MODERATE
                else -> MemoryPressure.NORMAL
            },
            freeStorageMb = snapshotValue(stat.availableBytes / 1_048_576.0, "MB", MetricScope.DEVICE_WIDE, "StatFs app storage volume", "Storage unavailable"),
            networkType = type,
            networkValidated = caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED),
            networkMetered = active?.let { connectivity.isActiveNetworkMetered },
            latencyMs = latency?.let {
                // This is marked ESTIMATED because the timing includes connection setup as well as
                // network delay.
                MetricValue(it, "ms", MetricScope.NETWORK_PATH, MetricReliability.ESTIMATED, "HTTPS HEAD connectivity probe")
            } ?: MetricValue(null, "ms", MetricScope.NETWORK_PATH, MetricReliability.UNAVAILABLE, "HTTPS probe", if (testNetwork) "Probe failed or network is not validated" else "Network testing is disabled")
        )
    }

    /**
     * Any non-null value is rated HIGH with no reason; null gets UNAVAILABLE together with the
     * supplied reason.
     */
    private fun snapshotValue(v: Double?, unit: String, scope: MetricScope, source: String, reason: String) =
        MetricValue(v, unit, scope, if (v == null) MetricReliability.UNAVAILABLE else MetricReliability.HIGH, source, if (v == null) reason else null)
}
