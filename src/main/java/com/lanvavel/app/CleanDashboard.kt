/*
 * Renders the Home tab from HomeViewModel state: the shared header, a row of rescan and navigation
 * buttons with the last scan time, then a loading spinner, an error card, and the snapshot cards
 * inside a weighted LazyColumn. The view model is told when the tab resumes or pauses.
 * dashboardSections turns a DeviceSnapshot into titled label and value rows, and shown formats
 * each value. Any screen that calls these two shows the same text as the Home cards.
 */
package com.lanvavel.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lanvavel.app.domain.model.Availability
import com.lanvavel.app.domain.model.CollectedValue
import com.lanvavel.app.domain.model.DeviceSnapshot
import com.lanvavel.app.feature.home.HomeViewModel
import java.text.DateFormat
import java.util.Date

/** Home tab: the device snapshot of the last scan, rescan, and the device and troubleshooting details. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CleanDashboard(open: (String) -> Unit, notice: (String) -> Unit) {
    // hiltViewModel ties this instance to the current ViewModelStoreOwner, so recompositions reuse
    // the same view model instead of creating a new one.
    val viewModel: HomeViewModel = hiltViewModel()
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED. Each
    // state it collects triggers a recomposition through the delegate.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Live battery and RAM refresh only while Home is resumed.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { viewModel.setHomeVisible(true) }
    // Pairs with the resume call so that setHomeVisible receives false each time the lifecycle
    // pauses.
    LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) { viewModel.setHomeVisible(false) }
    Column(Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
        // The header is composed before the weighted LazyColumn. It takes its own height, and the
        // list gets the height that remains.
        HomeScreen(open)
        LazyColumn(
            Modifier.weight(1f),
            contentPadding = PaddingValues(vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            item {
                FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Rescan is disabled during both the first load and a refresh, so this button
                    // cannot start a second refresh while one is running.
                    Button(onClick = viewModel::refresh, enabled = !state.loading && !state.refreshing) { Text("Rescan") }
                    OutlinedButton(onClick = HomeScreenDeviceClick(open)) { Text("Device details") }
                    OutlinedButton(onClick = HomeScreenTroubleshootingClick(open)) { Text("Troubleshoot") }
                }
                // lastScanAt is in epoch milliseconds. Null prints "never"; otherwise it prints as
                // a medium-length local time with no date, so a scan from an earlier day shows
                // only its time of day.
                Text(
                    "Last scan: ${state.lastScanAt?.let { DateFormat.getTimeInstance(DateFormat.MEDIUM).format(Date(it)) } ?: "never"}",
                    fontSize = 13.sp,
                )
                // The thin bar marks a refresh, while the spinner item below marks the first load.
                if (state.refreshing) LinearProgressIndicator(Modifier.fillMaxWidth())
            }
            if (state.loading) item { CircularProgressIndicator() }
            // The error card is added next to any snapshot rather than replacing it, so a failed
            // rescan can show the error above the previous snapshot's cards.
            state.error?.let { error ->
                item {
                    DashboardCard(error.title) {
                        Text(error.description, color = Color(0xFFF44336))
                        error.causeText?.let { Text("Cause: $it", fontSize = 13.sp) }
                        Text("Possible fix: ${error.possibleFix}", fontSize = 13.sp)
                    }
                }
            }
            // Section and capability cards are added only once a snapshot exists. Without one,
            // only the controls, the spinner or the error appear.
            state.snapshot?.let { snapshot ->
                items(dashboardSections(snapshot)) { (title, rows) ->
                    DashboardCard(title) { rows.forEach { (label, value) -> Text("$label: ${value.shown()}", fontSize = 13.sp) } }
                }
                item {
                    DashboardCard("Capabilities") {
                        snapshot.capabilities.forEach {
                            Text("${it.name}: ${it.status}", fontSize = 13.sp, fontWeight = FontWeight.Medium)
                            Text("${it.reason} (${it.access})", fontSize = 12.sp)
                        }
                    }
                }
            }
        }
    }
}

/**
 * An AVAILABLE value prints its display text alone. Any other value appends its reason, or the
 * lowercased availability name when there is no reason, so a name like NOT_READY shows as
 * "(not_ready)" after the text.
 */
internal fun CollectedValue<*>.shown(): String =
    if (availability == Availability.AVAILABLE) displayValue else "$displayValue (${unavailableReason ?: availability.name.lowercase()})"

/**
 * Builds seven titled sections in a fixed order, and that order is the order of the cards. Each
 * section is a list of label to CollectedValue pairs taken from one part of the snapshot. The
 * values stay typed as CollectedValue<*> so that shown can format all of them the same way.
 */
internal fun dashboardSections(s: DeviceSnapshot): List<Pair<String, List<Pair<String, CollectedValue<*>>>>> = listOf(
    "Device" to with(s.device) {
        listOf(
            "Manufacturer" to manufacturer, "Brand" to brand, "Model" to model, "Name" to deviceName, "Board" to board,
            "Hardware" to hardware, "Bootloader" to bootloader, "Fingerprint" to buildFingerprint, "Build" to buildId,
            "Product" to product, "Codename" to codename, "Android" to androidVersion, "API level" to apiLevel,
            "Security patch" to securityPatch, "Kernel" to kernelVersion, "ABIs" to supportedAbis,
            "Architecture" to architecture, "Type" to deviceType, "Locale" to locale, "Time zone" to timezone,
            "Dark mode" to darkMode,
        )
    },
    "CPU" to with(s.cpu) {
        listOf(
            "Architecture" to architecture, "ABIs" to supportedAbis, "Cores" to coreCount,
            "Available processors" to availableProcessors, "Max frequency" to maximumFrequency, "Min frequency" to minimumFrequency,
        )
    },
    "Memory" to with(s.memory) {
        listOf(
            "Memory total" to totalBytes, "Available" to availableBytes, "Used" to usedBytes, "Low memory" to lowMemory,
            "Memory class" to memoryClassMb, "Large memory class" to largeMemoryClassMb, "Threshold" to thresholdBytes,
            "Pressure" to pressure, "Swap total" to swapTotalBytes, "Swap free" to swapFreeBytes,
        )
    },
    "Storage" to with(s.storage) {
        listOf(
            "Total" to totalBytes, "Available" to availableBytes, "Used" to usedBytes, "Free" to freePercent,
            "External" to externalState, "Removable" to removableStorage, "Encryption" to encryption,
        )
    },
    "Battery" to with(s.battery) {
        listOf(
            "Level" to percent, "Health" to health, "Temperature" to temperatureC, "Charging" to chargingState,
            "Source" to chargingSource, "Technology" to technology, "Voltage" to voltageMv, "Current" to currentMicroAmps,
            "Power save" to powerSaveMode, "Thermal" to thermalStatus, "Cycles" to cycleCount,
        )
    },
    "Display" to with(s.display) {
        listOf(
            "Resolution" to resolution, "Refresh rate" to refreshRate, "Supported rates" to supportedRefreshRates,
            "Density" to densityDpi, "Size" to physicalSizeInches, "Orientation" to orientation, "HDR" to hdr,
            "Wide colour" to wideColor,
        )
    },
    "Graphics" to with(s.graphics) {
        listOf(
            "Renderer" to renderer, "Vendor" to vendor, "OpenGL ES" to openGlEsVersion, "Vulkan" to vulkanSupported,
            "Vulkan version" to vulkanVersion, "Driver" to graphicsDriver, "Hardware acceleration" to hardwareAcceleration,
            "ANGLE" to angleAvailability,
        )
    },
)

/**
 * Shared card wrapper: full width, 16dp padding, 2dp between lines, and a bold title above the
 * content.
 */
@Composable
private fun DashboardCard(title: String, content: @Composable () -> Unit) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(title, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            content()
        }
    }
}
