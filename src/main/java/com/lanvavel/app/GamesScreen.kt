/*
 * Builds the Games tab from three view models. GameLibraryViewModel supplies the library,
 * suggestions, session state and history. MonitoringReportViewModel supplies the live sample and
 * the per-game summaries, and OverlayProfileViewModel holds the crosshair and sidebar profile
 * being edited. Everything sits in one LazyColumn: header, search and filters, sessions, an
 * optional overlay editor, one row per game, suggested apps, history and the monitoring report.
 * Taps call view model methods directly, and opening the editor first binds the overlay view model
 * to that game's package.
 */
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package com.lanvavel.app

import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilterChip
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lanvavel.app.domain.game.GameClassification
import com.lanvavel.app.domain.game.GameClassificationEngine
import com.lanvavel.app.domain.game.GameLibraryItem
import com.lanvavel.app.domain.game.GameProfile
import com.lanvavel.app.domain.game.GameSessionState
import com.lanvavel.app.domain.game.InstalledApp
import com.lanvavel.app.domain.monitoring.MetricValue
import com.lanvavel.app.domain.overlay.CrosshairDesign
import com.lanvavel.app.feature.games.GameFilter
import com.lanvavel.app.feature.games.GameLibraryViewModel
import com.lanvavel.app.feature.games.MonitoringReportViewModel
import com.lanvavel.app.feature.games.OverlayProfileViewModel
import com.lanvavel.app.ui.GameIcon
import java.text.DateFormat
import java.util.Date

/** Games tab: library and suggestions, sessions, monitoring report and the per-game overlay editor. */
@Composable
fun GamesScreen(open: (String) -> Unit, notice: (String) -> Unit) {
    val viewModel: GameLibraryViewModel = hiltViewModel()
    val monitoring: MonitoringReportViewModel = hiltViewModel()
    // All three view models come from the current ViewModelStoreOwner, so they share that owner's
    // lifetime.
    val overlay: OverlayProfileViewModel = hiltViewModel()
    val state by viewModel.state.collectAsStateWithLifecycle()
    val report by monitoring.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Seeded once from state.query and then kept locally, so later changes to state.query do not
    // overwrite it. Each edit is also pushed to setQuery.
    var search by remember { mutableStateOf(state.query) }
    // Package name of the game whose overlay editor is open, or null when none is open. The value
    // is lost when this composable leaves composition.
    var editing by remember { mutableStateOf<String?>(null) }
    // Usage Access is granted in system settings, so it is read again whenever the app returns.
    LifecycleResumeEffect(viewModel) {
        viewModel.refreshPermissionState()
        // There is nothing to undo on pause, but LifecycleResumeEffect requires this block.
        onPauseOrDispose { }
    }
    LazyColumn(
        Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("Game library", fontSize = 24.sp, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
                // Only a refresh disables this Rescan button; it stays enabled during the initial
                // load.
                OutlinedButton(onClick = { viewModel.refresh() }, enabled = !state.refreshing) { Text("Rescan") }
            }
            // One bar covers both the initial load and a rescan.
            if (state.loading || state.refreshing) LinearProgressIndicator(Modifier.fillMaxWidth())
            state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        }
        item {
            OutlinedTextField(
                value = search,
                onValueChange = { search = it; viewModel.setQuery(it) },
                label = { Text("Search games") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                // One chip per GameFilter entry, labelled with its enum name in sentence case, so
                // SUGGESTED becomes "Suggested".
                GameFilter.entries.forEach { filter ->
                    FilterChip(
                        selected = state.filter == filter,
                        onClick = { viewModel.setFilter(filter) },
                        label = { Text(filter.name.lowercase().replaceFirstChar { it.uppercase() }) },
                    )
                }
            }
        }
        item {
            SectionCard("Sessions") {
                SettingSwitch("Automatic detection", state.automaticDetectionEnabled) { viewModel.setAutomaticDetection(it) }
                if (!state.usageAccessGranted) {
                    Text("Usage Access is needed to see which game is in the foreground.", fontSize = 13.sp)
                    TextButton(onClick = {
                        runCatching { context.startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
                            .onFailure { notice("Usage Access settings could not be opened.") }
                    }) { Text("Grant Usage Access") }
                }
                when (val active = state.activeSession) {
                    is GameSessionState.Active -> {
                        Text("Playing ${active.session.gameLabel} since ${time(active.session.startedAt)}")
                        Button(onClick = { viewModel.endManual() }) { Text("End session") }
                    }
                    is GameSessionState.TemporarilyInterrupted -> Text("${active.session.gameLabel} left the foreground")
                    is GameSessionState.Candidate -> Text("Detecting ${active.game.label}…")
                    is GameSessionState.Error -> Text(active.message, color = MaterialTheme.colorScheme.error)
                    GameSessionState.Idle -> Text("No active session")
                    // In the Disabled state, detection switched on still reads "No active
                    // session". "Automatic tracking is off" appears only when the switch is off.
                    GameSessionState.Disabled -> Text(if (state.automaticDetectionEnabled) "No active session" else "Automatic tracking is off")
                }
            }
        }
        // The editor is inserted above the game rows. Its title falls back to the package name
        // when that game is not in the current list.
        editing?.let { packageName ->
            item { OverlayEditor(overlay, packageName, state.games.firstOrNull { it.packageName == packageName }?.label ?: packageName) { editing = null } }
        }
        // Rows are keyed by package name, so their remembered state, such as an open profile menu,
        // stays with the right game when the list is filtered or reordered.
        items(state.games, key = { it.packageName }) { game ->
            GameRow(game, state.profiles,
                onLaunch = { viewModel.launch(game.packageName) },
                onFavorite = { viewModel.favorite(game.packageName, !game.isFavorite) },
                onStart = { viewModel.startManual(game.packageName) },
                onOverlay = { overlay.bind(game.packageName); editing = game.packageName },
                onRemove = { viewModel.remove(game.packageName) },
                onProfile = { viewModel.assignProfile(game.packageName, it) },
            )
        }
        // All lists every other launchable app; Suggested only those the classifier takes for games.
        val others = when (state.filter) {
            // Under ALL, every suggestion is listed. Any filter other than ALL or SUGGESTED
            // reaches the else branch and lists none.
            GameFilter.ALL -> state.suggestions
            // Keeps an app only when its classification is LIKELY_GAME or POSSIBLE_GAME.
            GameFilter.SUGGESTED -> state.suggestions.filter { classify(it) == GameClassification.LIKELY_GAME || classify(it) == GameClassification.POSSIBLE_GAME }
            else -> emptyList()
        }
        // The "suggested:" prefix keeps these keys apart from the library rows, which use the bare
        // package name. LazyColumn keys must be unique across the whole list.
        items(others, key = { "suggested:" + it.packageName }) { app ->
            Card(Modifier.fillMaxWidth()) {
                Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    GameIcon(app.packageName, app.label)
                    Column(Modifier.weight(1f)) {
                        Text(app.label, fontWeight = FontWeight.Bold)
                        // Shows the classification name in sentence case, so LIKELY_GAME becomes
                        // "Likely game".
                        Text(classify(app).name.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }, fontSize = 12.sp)
                    }
                    TextButton(onClick = { viewModel.add(app) }) { Text("Add") }
                    TextButton(onClick = { viewModel.exclude(app) }) { Text("Exclude") }
                }
            }
        }
        item {
            SectionCard("History") {
                if (state.sessions.isEmpty()) Text("No sessions recorded yet.", fontSize = 13.sp)
                state.sessions.forEach {
                    // Integer division floors the duration to whole minutes, so 150000 ms shows as
                    // "2 min" and anything under a minute as "0 min". A null duration shows
                    // "running".
                    val length = it.durationMs?.let { ms -> "${ms / 60_000} min" } ?: "running"
                    // The end reason's enum name is appended only when it is present.
                    Text("${it.gameLabel} · ${time(it.startedAt)} · $length${it.endReason?.let { r -> " · ${r.name}" }.orEmpty()}", fontSize = 13.sp)
                }
                if (state.sessions.isNotEmpty()) TextButton(onClick = { viewModel.deleteAllHistory() }) { Text("Delete all history") }
            }
        }
        item {
            SectionCard("Monitoring report") {
                // The fallback after the elvis operator shows only when live is null. The let
                // block ends with forEach, which returns Unit rather than null, so a present
                // sample never reaches the fallback.
                report.live?.let {
                    Text("Live at ${time(it.timestamp)} · ${it.networkType} · memory ${it.memoryPressure.name}", fontSize = 13.sp)
                    listOf("Battery" to it.batteryPercent, "Temperature" to it.batteryTemperatureC, "Thermal" to it.thermalStatus,
                        "Free memory" to it.availableMemoryMb, "Latency" to it.latencyMs, "FPS" to it.fps).forEach { (name, metric) ->
                        Text("$name: ${metricText(metric)}", fontSize = 13.sp)
                    }
                } ?: Text("No live sample yet; sampling runs during a session.", fontSize = 13.sp)
                report.summaries.forEach {
                    Text("${it.packageName} · ${it.condition} · ${it.dataQuality} · ${it.sampleCount} samples", fontWeight = FontWeight.Bold, fontSize = 13.sp)
                    // Each missing figure prints as a dash. Present figures are printed as they
                    // are, with no rounding.
                    Text("Drain ${it.batteryDrainPercent ?: "—"}% · max ${it.maxBatteryTemperatureC ?: "—"} °C · thermal ${it.maxThermalStatus ?: "—"} · p95 ${it.p95LatencyMs ?: "—"} ms", fontSize = 12.sp)
                    if (it.recommendations.isNotBlank()) Text(it.recommendations, fontSize = 12.sp)
                }
            }
        }
    }
}

/**
 * One card per library game. The callbacks arrive already bound to this game, so the row only
 * picks which one to call. choosing records whether the profile menu is open.
 */
@Composable
private fun GameRow(
    game: GameLibraryItem,
    profiles: List<GameProfile>,
    onLaunch: () -> Unit,
    onFavorite: () -> Unit,
    onStart: () -> Unit,
    onOverlay: () -> Unit,
    onRemove: () -> Unit,
    onProfile: (String) -> Unit,
) {
    var choosing by remember { mutableStateOf(false) }
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                GameIcon(game.packageName, game.label)
                Column(Modifier.weight(1f)) {
                    Text(game.label + if (game.isFavorite) " ★" else "", fontWeight = FontWeight.Bold)
                    // Playtime is floored to minutes. A null versionName leaves an empty slot
                    // before the first separator, and the last-played part is appended only when
                    // lastPlayedAt is present.
                    Text("${game.versionName.orEmpty()} · ${game.sessionCount} sessions · ${game.trackedPlaytimeMs / 60_000} min" +
                        game.lastPlayedAt?.let { " · last ${time(it)}" }.orEmpty(), fontSize = 12.sp)
                }
                Button(onClick = onLaunch) { Text("Launch") }
            }
            FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                TextButton(onClick = onFavorite) { Text(if (game.isFavorite) "Unfavorite" else "Favorite") }
                TextButton(onClick = onStart) { Text("Start session") }
                TextButton(onClick = onOverlay) { Text("Overlay") }
                TextButton(onClick = onRemove) { Text("Remove") }
                TextButton(onClick = { choosing = true }) {
                    // Falls back to the raw profileId when no listed profile has that id.
                    Text("Profile: " + (profiles.firstOrNull { it.id == game.profileId }?.name ?: game.profileId))
                }
                DropdownMenu(choosing, { choosing = false }) {
                    // Choosing an item closes the menu first, then passes the profile id to
                    // onProfile.
                    profiles.forEach { DropdownMenuItem({ Text(it.name) }, { choosing = false; onProfile(it.id) }) }
                }
            }
        }
    }
}

/**
 * Edits the profile the view model currently holds. Every control calls a view model setter, and
 * the controls show whatever values come back in profile.
 */
@Composable
private fun OverlayEditor(viewModel: OverlayProfileViewModel, packageName: String, label: String, onClose: () -> Unit) {
    val profile by viewModel.profile.collectAsStateWithLifecycle()
    // Edits apply to the loaded profile only, so the controls wait for this game's profile.
    if (profile.packageName != packageName) return SectionCard("Overlay · $label") { Text("Loading…") }
    val crosshair = profile.crosshair
    SectionCard("Overlay · $label") {
        SettingSwitch("Sidebar handle", profile.sidebarEnabled) { viewModel.setSidebar(it) }
        SettingSwitch("Crosshair", crosshair.enabled) { viewModel.setCrosshairEnabled(it) }
        FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            CrosshairDesign.entries.forEach { design ->
                FilterChip(crosshair.design == design, { viewModel.setDesign(design) }, { Text(design.name.lowercase().replace('_', ' ')) })
            }
        }
        FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            // The colours are written as ARGB Long literals. toInt keeps the low 32 bits so they
            // compare equal to argbColor; for example, 0xFFFFFFFF becomes -1.
            listOf("White" to 0xFFFFFFFF, "Yellow" to 0xFFFFC107, "Red" to 0xFFFF1744, "Green" to 0xFF00E676, "Cyan" to 0xFF00E5FF).forEach { (name, argb) ->
                FilterChip(crosshair.argbColor == argb.toInt(), { viewModel.setColor(argb.toInt()) }, { Text(name) })
            }
        }
        // The size label truncates to whole dp, while the slider below allows any value from 8 to
        // 96.
        Text("Size ${crosshair.sizeDp.toInt()} dp")
        Slider(crosshair.sizeDp, { viewModel.setSize(it) }, valueRange = 8f..96f)
        Text("Thickness ${"%.1f".format(crosshair.thicknessDp)} dp")
        Slider(crosshair.thicknessDp, { viewModel.setThickness(it) }, valueRange = 1f..8f)
        // Opacity is a fraction from 0.1 to 1, shown as a truncated percentage, so 0.456 shows as
        // 45%.
        Text("Opacity ${(crosshair.opacity * 100).toInt()}%")
        Slider(crosshair.opacity, { viewModel.setOpacity(it) }, valueRange = 0.1f..1f)
        // Only landscapePosition is displayed here, with two decimals per axis.
        val position = crosshair.landscapePosition
        Text("Position ${"%.2f".format(position.x)}, ${"%.2f".format(position.y)}", fontSize = 13.sp)
        FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            // Each arrow passes a step of 0.01 on one axis to nudge. Up is negative y and down is
            // positive y.
            listOf("←" to (-0.01f to 0f), "→" to (0.01f to 0f), "↑" to (0f to -0.01f), "↓" to (0f to 0.01f)).forEach { (arrow, d) ->
                OutlinedButton(onClick = { viewModel.nudge(d.first, d.second) }) { Text(arrow) }
            }
            TextButton(onClick = { viewModel.center() }) { Text("Center") }
            TextButton(onClick = { viewModel.reset() }) { Text("Reset") }
            TextButton(onClick = onClose) { Text("Close") }
        }
    }
}

/**
 * Only the classification is kept from the engine's result.
 */
private fun classify(app: InstalledApp) = GameClassificationEngine.classify(app).classification

/**
 * A present value prints with one decimal and its unit, so 41.26 with "°C" prints "41.3 °C".
 * Otherwise the metric's reason prints, or "unavailable" when there is no reason.
 */
private fun metricText(metric: MetricValue) = metric.value?.let { "%.1f %s".format(it, metric.unit) } ?: (metric.reason ?: "unavailable")

/**
 * Formats epoch milliseconds as a short date and time in the device's default locale.
 */
private fun time(epochMillis: Long) = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(Date(epochMillis))
