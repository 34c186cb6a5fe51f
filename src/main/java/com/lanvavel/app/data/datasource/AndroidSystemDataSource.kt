/*
 * Reads a snapshot of device, CPU, memory, storage, battery, display and graphics facts from Build
 * constants, JVM properties, Android system services and sysfs/procfs files. Each public method
 * reads live state when it is called and returns one domain model with no caching between calls.
 * Every field goes through the private value helper, which turns a null reading into an
 * unavailable entry carrying its reason text. The only shared state is the injected application
 * context, which is used to reach system services and configuration.
 */
package com.lanvavel.app.data.datasource

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.hardware.display.DisplayManager
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.os.PowerManager
import android.os.StatFs
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.Display
import com.lanvavel.app.domain.model.Availability
import com.lanvavel.app.domain.model.BatteryInfo
import com.lanvavel.app.domain.model.CollectedValue
import com.lanvavel.app.domain.model.Confidence
import com.lanvavel.app.domain.model.CpuInfo
import com.lanvavel.app.domain.model.DeviceInfo
import com.lanvavel.app.domain.model.DisplayInfo
import com.lanvavel.app.domain.model.GraphicsInfo
import com.lanvavel.app.domain.model.MemoryInfo
import com.lanvavel.app.domain.model.StorageInfo
import com.lanvavel.app.util.SystemParsers
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * The context is Hilt's application-scoped context, so holding it here does not tie this class to
 * any activity's lifetime.
 */
class AndroidSystemDataSource @Inject constructor(@param:ApplicationContext private val context: Context) {
    /**
     * A null raw value gives displayValue "Unavailable" and UNAVAILABLE availability. Otherwise
     * display is used, or raw.toString() when display is null. The limitation text is stored as
     * unavailableReason even when raw is present. collectedAt is stamped per call, so fields in
     * one model can differ by a few milliseconds.
     */
    private fun <T> value(raw: T?, display: String? = null, source: String, confidence: Confidence = Confidence.HIGH, limitation: String? = null) =
        CollectedValue(raw, displayValue = if (raw == null) "Unavailable" else display ?: raw.toString(), source = source, collectedAt = System.currentTimeMillis(), availability = if (raw == null) Availability.UNAVAILABLE else Availability.AVAILABLE, confidence = confidence, unavailableReason = limitation)

    fun deviceInfo(): DeviceInfo {
        val config = context.resources.configuration
        // The smallest width in dp sets the form factor label. For example, 411dp gives "Phone"
        // and 800dp gives "Tablet".
        val tablet = config.smallestScreenWidthDp >= 600
        // The mask keeps only the night-mode bits of uiMode. Without it, other uiMode bits would
        // make the comparison fail.
        val night = (config.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        // If reading DEVICE_NAME throws, or the value is null or blank, Build.MODEL is used
        // instead, so this entry is never null.
        val marketingName = runCatching { Settings.Global.getString(context.contentResolver, Settings.Global.DEVICE_NAME) }.getOrNull().takeUnless { it.isNullOrBlank() } ?: Build.MODEL
        // The comparison ignores case, so "unknown" also becomes null. That null is reported as
        // unavailable with the OEM reason.
        val bootloader = Build.BOOTLOADER.takeUnless { it.equals(Build.UNKNOWN, true) }
        // A blank patch string becomes null, so it is shown as unavailable rather than as an empty
        // value.
        val securityPatch = Build.VERSION.SECURITY_PATCH.takeIf { it.isNotBlank() }
        // Arguments are positional, so their order must follow DeviceInfo's constructor parameters
        // exactly.
        return DeviceInfo(
            value(Build.MANUFACTURER, source = "android.os.Build.MANUFACTURER"),
            value(Build.BRAND, source = "android.os.Build.BRAND"),
            value(Build.MODEL, source = "android.os.Build.MODEL"),
            value(marketingName, source = "Settings.Global.DEVICE_NAME / Build.MODEL"),
            value(Build.BOARD, source = "android.os.Build.BOARD"),
            value(Build.HARDWARE, source = "android.os.Build.HARDWARE"),
            value(bootloader, source = "android.os.Build.BOOTLOADER", limitation = "OEM did not expose a bootloader value."),
            value(Build.FINGERPRINT, source = "android.os.Build.FINGERPRINT"),
            value(Build.ID, source = "android.os.Build.ID"),
            value(Build.PRODUCT, source = "android.os.Build.PRODUCT"),
            value(Build.DEVICE, source = "android.os.Build.DEVICE"),
            value(Build.VERSION.RELEASE, "Android ${Build.VERSION.RELEASE}", "Build.VERSION.RELEASE"),
            value(Build.VERSION.SDK_INT, source = "Build.VERSION.SDK_INT"),
            value(securityPatch, source = "Build.VERSION.SECURITY_PATCH", limitation = "Security patch was not reported."),
            value(System.getProperty("os.version"), source = "System.getProperty(os.version)"),
            value(Build.SUPPORTED_ABIS.toList(), Build.SUPPORTED_ABIS.joinToString(), "Build.SUPPORTED_ABIS"),
            value(System.getProperty("os.arch"), source = "System.getProperty(os.arch)"),
            value(if (tablet) "Tablet" else "Phone", source = "Configuration.smallestScreenWidthDp"),
            value(Locale.getDefault().toLanguageTag(), source = "Locale.getDefault"),
            value(TimeZone.getDefault().id, source = "TimeZone.getDefault"),
            value(night, if (night) "Dark" else "Light", "Configuration.uiMode"),
        )
    }

    fun cpuInfo(): CpuInfo {
        val cores = Runtime.getRuntime().availableProcessors()
        // Both frequencies use the same core count, so both probe the same cpu0..cpuN-1 sysfs
        // directories.
        val maxFrequency = cpuFrequency("cpuinfo_max_freq", cores)
        val minFrequency = cpuFrequency("cpuinfo_min_freq", cores)
        return CpuInfo(
            value(System.getProperty("os.arch"), source = "System.getProperty(os.arch)"),
            value(Build.SUPPORTED_ABIS.toList(), Build.SUPPORTED_ABIS.joinToString(), "Build.SUPPORTED_ABIS"),
            value(cores, "$cores cores", "Runtime.availableProcessors"),
            value(cores, source = "Runtime.availableProcessors"),
            value(maxFrequency, maxFrequency?.frequency(), "sysfs cpuinfo_max_freq", Confidence.MEDIUM, "CPU frequency sysfs is restricted by this device."),
            value(minFrequency, minFrequency?.frequency(), "sysfs cpuinfo_min_freq", Confidence.MEDIUM, "CPU frequency sysfs is restricted by this device."),
        )
    }

    /**
     * Each core's file is read separately, and any core whose file is missing, unreadable or not a
     * number is dropped. A file name containing "max" keeps the highest value, and any other name
     * keeps the lowest. If every read fails, the list is empty and the result is null.
     */
    private fun cpuFrequency(fileName: String, cores: Int): Long? = (0 until cores).mapNotNull { core ->
        runCatching { File("/sys/devices/system/cpu/cpu$core/cpufreq/$fileName").readText().trim().toLong() }.getOrNull()
    }.let { if (fileName.contains("max")) it.maxOrNull() else it.minOrNull() }

    /**
     * The input is treated as kHz. For example, 2841600 becomes "2.84 GHz". Locale.US keeps the
     * decimal point fixed whatever the user's locale is.
     */
    private fun Long.frequency(): String = String.format(Locale.US, "%.2f GHz", this / 1_000_000.0)

    fun memoryInfo(): MemoryInfo {
        // The !! throws if the service lookup returns null, so this method has no fallback for a
        // missing ActivityManager.
        val manager = context.getSystemService(ActivityManager::class.java)!!
        val memory = ActivityManager.MemoryInfo().also(manager::getMemoryInfo)
        // The result is clamped at zero so a reading where available exceeds total never shows
        // negative usage.
        val used = (memory.totalMem - memory.availMem).coerceAtLeast(0L)
        // lowMemory is checked first, so it wins over the ratio. For example, 1.5 GB free of 8 GB
        // is 0.1875, which gives "Moderate". If totalMem is 0, the division gives NaN or Infinity,
        // the comparison is false, and the result is "Low".
        val pressure = when {
            memory.lowMemory -> "High"
            memory.availMem.toDouble() / memory.totalMem < .25 -> "Moderate"
            else -> "Low"
        }
        // If /proc/meminfo cannot be read, meminfo is null. Both swap values then become null and
        // carry the unavailable reason.
        val meminfo = runCatching { File("/proc/meminfo").readLines() }.getOrNull()
        // /proc/meminfo reports values in kB
        fun kb(name: String) = meminfo?.firstOrNull { it.startsWith(name) }?.filter(Char::isDigit)?.toLongOrNull()?.times(1024)
        val swapTotal = kb("SwapTotal:")
        val swapFree = kb("SwapFree:")
        return MemoryInfo(
            value(memory.totalMem, memory.totalMem.bytes(), "ActivityManager.MemoryInfo.totalMem"),
            value(memory.availMem, memory.availMem.bytes(), "ActivityManager.MemoryInfo.availMem"),
            value(used, used.bytes(), "Calculated total - available"),
            value(memory.lowMemory, if (memory.lowMemory) "Yes" else "No", "ActivityManager.MemoryInfo.lowMemory"),
            value(manager.memoryClass, "${manager.memoryClass} MB", "ActivityManager.memoryClass"),
            value(manager.largeMemoryClass, "${manager.largeMemoryClass} MB", "ActivityManager.largeMemoryClass"),
            value(memory.threshold, memory.threshold.bytes(), "ActivityManager.MemoryInfo.threshold"),
            value(pressure, source = "Available RAM and lowMemory"),
            value(swapTotal, swapTotal?.bytes(), "/proc/meminfo SwapTotal", Confidence.MEDIUM, "/proc/meminfo was unavailable."),
            value(swapFree, swapFree?.bytes(), "/proc/meminfo SwapFree", Confidence.MEDIUM, "/proc/meminfo was unavailable."),
        )
    }

    fun storageInfo(): StorageInfo {
        // StatFs measures the filesystem holding the app data directory, not removable or shared
        // storage.
        val stat = StatFs(Environment.getDataDirectory().path)
        val total = stat.totalBytes
        val available = stat.availableBytes
        val used = total - available
        // If SystemParsers.percent returns null, the entry shows 0% rather than unavailable.
        val freePercent = SystemParsers.percent(available, total) ?: 0
        // This reports which storage area backs the application context. It does not report
        // whether the disk is encrypted.
        val encryption = if (context.isDeviceProtectedStorage) "Device protected" else "Credential protected"
        return StorageInfo(
            value(total, total.bytes(), "StatFs(data).totalBytes"),
            value(available, available.bytes(), "StatFs(data).availableBytes"),
            value(used, used.bytes(), "Calculated total - available"),
            value(freePercent, "$freePercent%", "Calculated available / total"),
            value(Environment.getExternalStorageState(), source = "Environment.getExternalStorageState"),
            value(Environment.isExternalStorageRemovable(), if (Environment.isExternalStorageRemovable()) "Removable" else "Emulated/non-removable", "Environment.isExternalStorageRemovable"),
            value(encryption, source = "Android storage context"),
        )
    }

    fun batteryInfo(): BatteryInfo {
        // Passing a null receiver returns the last sticky battery broadcast without registering
        // anything. The result can be null, so extra falls back to its default.
        val intent = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        val manager = context.getSystemService(BatteryManager::class.java)!!
        val power = context.getSystemService(PowerManager::class.java)!!
        // The default of -1 marks a missing extra. Later checks treat negative values as absent.
        fun extra(key: String, default: Int = -1) = intent?.getIntExtra(key, default) ?: default
        val level = extra(BatteryManager.EXTRA_LEVEL)
        val scale = extra(BatteryManager.EXTRA_SCALE)
        // The scale check avoids division by zero. Integer division truncates, so level 7 with
        // scale 9 gives 77.
        val percent = if (level < 0 || scale <= 0) null else level * 100 / scale
        val statusCode = extra(BatteryManager.EXTRA_STATUS)
        val sourceCode = extra(BatteryManager.EXTRA_PLUGGED)
        val healthCode = extra(BatteryManager.EXTRA_HEALTH)
        val health = SystemParsers.batteryHealth(healthCode)
        // currentThermalStatus exists only from API 29, so older releases report null with the
        // version reason.
        val thermal = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) power.currentThermalStatus.thermalLabel() else null
        // EXTRA_CYCLE_COUNT is read only on API 34 and newer. A missing value (-1) becomes null.
        val cycleCount = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) extra(BatteryManager.EXTRA_CYCLE_COUNT).takeIf { it >= 0 } else null
        // The extra is in tenths of a degree, so 312 becomes 31.2. Any negative value, including a
        // real sub-zero reading, becomes null.
        val temperature = extra(BatteryManager.EXTRA_TEMPERATURE).takeIf { it >= 0 }?.div(10f)
        val voltage = extra(BatteryManager.EXTRA_VOLTAGE).takeIf { it >= 0 }
        // getIntProperty returns Integer.MIN_VALUE when the property is unsupported, so that
        // sentinel is mapped to null.
        val current = manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW).takeIf { it != Integer.MIN_VALUE }
        val technology = intent?.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY)
        return BatteryInfo(
            value(percent, percent?.let { "$it%" }, "ACTION_BATTERY_CHANGED"),
            value(health, source = "BatteryManager.EXTRA_HEALTH", limitation = "Battery health is not reported."),
            value(temperature, temperature?.let { String.format("%.1f°C", it) }, "BatteryManager.EXTRA_TEMPERATURE"),
            value(statusCode.chargingStatus(), source = "BatteryManager.EXTRA_STATUS"),
            value(sourceCode.chargingSource(), source = "BatteryManager.EXTRA_PLUGGED"),
            value(technology, source = "BatteryManager.EXTRA_TECHNOLOGY", limitation = "Battery technology is not reported."),
            value(voltage, voltage?.let { "$it mV" }, "BatteryManager.EXTRA_VOLTAGE"),
            value(current, current?.let { "$it µA" }, "BatteryManager.BATTERY_PROPERTY_CURRENT_NOW", Confidence.MEDIUM, "Battery current is not exposed by this device."),
            value(power.isPowerSaveMode, if (power.isPowerSaveMode) "On" else "Off", "PowerManager.isPowerSaveMode"),
            value(thermal, source = "PowerManager.currentThermalStatus", limitation = "Requires Android 10 or newer."),
            value(cycleCount, cycleCount?.toString(), "BatteryManager.EXTRA_CYCLE_COUNT", limitation = "Cycle count requires Android 14 and OEM support."),
        )
    }

    fun displayInfo(): DisplayInfo {
        // The !! throws if DisplayManager is unavailable.
        val display = context.getSystemService(DisplayManager::class.java)!!.getDisplay(Display.DEFAULT_DISPLAY)
        // Real metrics cover the full display, including system bar areas, so the dpi matches the
        // mode's full pixel size.
        val metrics = DisplayMetrics().also { @Suppress("DEPRECATION") display.getRealMetrics(it) }
        val mode = display.mode
        // Pixels divided by dpi gives inches. For example, 1080 and 2400 pixels at 401 dpi give
        // about 2.69 and 5.99 inches, so the diagonal is about 6.6 inches. Because the result
        // relies on the reported xdpi and ydpi, it carries MEDIUM confidence.
        val physicalWidthInches = mode.physicalWidth / metrics.xdpi
        val physicalHeightInches = mode.physicalHeight / metrics.ydpi
        val diagonal = sqrt(physicalWidthInches.pow(2) + physicalHeightInches.pow(2))
        // Modes that differ only in resolution can repeat a rate. distinct removes those repeats,
        // so 60, 120, 60 becomes "60 Hz, 120 Hz".
        val rates = display.supportedModes.map { it.refreshRate }.distinct().sorted()
        // Any value other than portrait or landscape falls to "Undefined".
        val orientation = when (context.resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> "Portrait"
            Configuration.ORIENTATION_LANDSCAPE -> "Landscape"
            else -> "Undefined"
        }
        return DisplayInfo(
            value("${mode.physicalWidth} × ${mode.physicalHeight}", source = "Display.Mode"),
            value(mode.refreshRate, String.format("%.1f Hz", mode.refreshRate), "Display.Mode.refreshRate"),
            value(rates, rates.joinToString { String.format("%.0f Hz", it) }, "Display.supportedModes"),
            value(metrics.densityDpi, "${metrics.densityDpi} dpi", "DisplayMetrics.densityDpi"),
            value(diagonal, String.format("%.1f in", diagonal), "DisplayMetrics xdpi/ydpi", Confidence.MEDIUM),
            value(orientation, source = "Configuration.orientation"),
            value(display.isHdr, if (display.isHdr) "Supported" else "Not supported", "Display.isHdr"),
            value(display.isWideColorGamut, if (display.isWideColorGamut) "Supported" else "Not supported", "Display.isWideColorGamut"),
        )
    }

    fun graphicsInfo(): GraphicsInfo {
        val manager = context.getSystemService(ActivityManager::class.java)!!
        // glEsVersion is the version string reported by the device configuration. It does not need
        // a GL context.
        val openGlVersion = manager.deviceConfigurationInfo.glEsVersion
        val packageManager = context.packageManager
        // This checks only that the hardware-level feature exists. The version comes separately
        // from the feature list below.
        val vulkanSupported = packageManager.hasSystemFeature(PackageManager.FEATURE_VULKAN_HARDWARE_LEVEL)
        // The version is null when the feature is absent. SystemParsers.vulkanVersion then handles
        // that null case.
        val vulkanVersion = packageManager.systemAvailableFeatures.firstOrNull { it.name == PackageManager.FEATURE_VULKAN_HARDWARE_VERSION }?.version
        // Renderer, vendor, driver and ANGLE are always passed null here, so they are always shown
        // as unavailable with their reason text.
        return GraphicsInfo(
            value<String>(null, source = "OpenGL runtime", limitation = "Renderer requires creating a GL context; deferred until a graphics diagnostics screen is active."),
            value<String>(null, source = "OpenGL runtime", limitation = "Vendor requires an active GL context."),
            value(openGlVersion, source = "ActivityManager.deviceConfigurationInfo.glEsVersion"),
            value(vulkanSupported, if (vulkanSupported) "Supported" else "Not supported", "PackageManager FEATURE_VULKAN_HARDWARE_LEVEL"),
            value(SystemParsers.vulkanVersion(vulkanVersion), source = "PackageManager FEATURE_VULKAN_HARDWARE_VERSION", limitation = "The OEM did not report a Vulkan version."),
            value<String>(null, source = "Android graphics APIs", limitation = "A public general-purpose driver string is not available without a GL/Vulkan context."),
            value((context.applicationInfo.flags and android.content.pm.ApplicationInfo.FLAG_HARDWARE_ACCELERATED) != 0, source = "ApplicationInfo.FLAG_HARDWARE_ACCELERATED"),
            value<String>(null, source = "Public Android API", limitation = "ANGLE availability is not reliably exposed to ordinary applications."),
        )
    }

    /**
     * Byte formatting is delegated to SystemParsers, so every byte-valued entry in this class uses
     * the same units.
     */
    private fun Long.bytes() = SystemParsers.formatBytes(this)
    /**
     * Status codes not listed, including the -1 default for a missing extra, map to "Unknown".
     */
    private fun Int.chargingStatus() = when (this) { BatteryManager.BATTERY_STATUS_CHARGING -> "Charging"; BatteryManager.BATTERY_STATUS_DISCHARGING -> "Discharging"; BatteryManager.BATTERY_STATUS_NOT_CHARGING -> "Not charging"; BatteryManager.BATTERY_STATUS_FULL -> "Full"; else -> "Unknown" }
    /**
     * Any unmatched value, including 0 or the -1 default, maps to "Battery".
     */
    private fun Int.chargingSource() = when (this) { BatteryManager.BATTERY_PLUGGED_AC -> "AC"; BatteryManager.BATTERY_PLUGGED_USB -> "USB"; BatteryManager.BATTERY_PLUGGED_WIRELESS -> "Wireless"; BatteryManager.BATTERY_PLUGGED_DOCK -> "Dock"; else -> "Battery" }
    /**
     * This is only called on API 29 and newer. Codes not listed map to "Unknown".
     */
    private fun Int.thermalLabel() = when (this) { PowerManager.THERMAL_STATUS_NONE -> "None"; PowerManager.THERMAL_STATUS_LIGHT -> "Light"; PowerManager.THERMAL_STATUS_MODERATE -> "Moderate"; PowerManager.THERMAL_STATUS_SEVERE -> "Severe"; PowerManager.THERMAL_STATUS_CRITICAL -> "Critical"; PowerManager.THERMAL_STATUS_EMERGENCY -> "Emergency"; PowerManager.THERMAL_STATUS_SHUTDOWN -> "Shutdown"; else -> "Unknown" }
}
