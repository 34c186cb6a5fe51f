package com.lanvavel.app.feature.booster

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.Bolt
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.RadioButtonUnchecked
import androidx.compose.material.icons.filled.Restore
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Shield
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lanvavel.app.domain.optimization.StoredOperationValue
import com.lanvavel.app.feature.tools.ShizukuViewModel
import com.lanvavel.app.ui.theme.CheetahYellow
import com.lanvavel.app.ui.theme.MutedGray

/**
 * Main booster screen. It collects view model state, tracks notification and DND access locally,
 * and gates applying behind an access dialog when something is missing.
 */
@Composable
fun SafeBoosterScreen(
    open: (String) -> Unit = {},
    viewModel: BoosterViewModel = hiltViewModel(),
    shizukuViewModel: ShizukuViewModel = hiltViewModel()
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val notificationManager = remember { context.getSystemService(NotificationManager::class.java) }
    // This is a snapshot taken at first composition. It only changes through the ON_RESUME
    // observer and the Apply click, which read it again.
    var dndGranted by remember { mutableStateOf(notificationManager.isNotificationPolicyAccessGranted) }
    var notificationsGranted by remember {
        // Below API 33 notifications need no runtime permission, so they count as granted without
        // asking.
        mutableStateOf(
            Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        )
    }
    var showAccessSetup by remember { mutableStateOf(false) }
    // The launcher result replaces the granted flag directly, so a denial turns the row back to
    // Allow.
    val notificationPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
        notificationsGranted = it
    }

    // Re-check DND access when the user returns from the system settings screen.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                dndGranted = notificationManager.isNotificationPolicyAccessGranted
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose stops a screen that has left the composition from still
        // receiving resume events.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // This is null when no game matches the selected package, and then the game card is not shown.
    val selectedGame = state.games.firstOrNull { it.packageName == state.selectedPackage }
    // Only the performance profile needs Shizuku. Every other profile skips that check in the
    // button and in the dialog.
    val needsShizuku = state.selectedProfileId == "profile.performance"
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
            .padding(horizontal = 16.dp),
        contentPadding = PaddingValues(bottom = 28.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        item { HeroCard() }
        // The add-game prompt appears only when no games are known.
        if (state.games.isEmpty()) item { AddGameCard() }
        if (selectedGame != null) item { GameCard(selectedGame) }
        item { QuickActionsCard(state, viewModel) }
        item { ProfileCard(state, viewModel) }
        item { ExecutionModeCard(state, viewModel) }
        item { StatusCard(state) }
        state.preview?.let { item { PreviewCard(it, context) } }
        item {
            ActionCard(
                selectedGame = selectedGame,
                needsShizuku = needsShizuku,
                dndGranted = dndGranted,
                notificationsGranted = notificationsGranted,
                shizukuReady = state.advancedEngineReady,
                busy = state.busy,
                onSetup = { showAccessSetup = true },
                onPreview = { viewModel.previewBoost(needsShizuku) },
                onApply = { viewModel.applyPreparedBoost(needsShizuku, activityVisible = true) },
                onEnhance = { viewModel.enhanceFps(activityVisible = true) },
                onRestore = viewModel::restoreLastAndClear
            )
        }
        // The progress banner is shown only while the view model reports busy.
        if (state.busy) item { PreparingMotionBanner() }
        // Console output appears only when it is enabled and has lines. When it is disabled, the
        // placeholder appears only while a boost is running. Enabled but empty shows nothing.
        if (state.consoleEnabled && state.consoleLines.isNotEmpty()) item { ConsoleOutputCard(state.consoleLines) }
        else if (!state.consoleEnabled && state.busy) item { ConsoleOutputDisabledCard() }
        item { FooterCard(open) }
    }

    if (showAccessSetup) {
        AlertDialog(
            onDismissRequest = { showAccessSetup = false },
            confirmButton = {
                Button(
                    onClick = {
                        dndGranted = notificationManager.isNotificationPolicyAccessGranted
                        if (dndGranted && notificationsGranted && (!needsShizuku || state.advancedEngineReady)) {
                            // The dialog is closed before the apply call so it cannot be triggered
                            // twice from the same dialog.
                            showAccessSetup = false
                            viewModel.applyPreparedBoost(needsShizuku, activityVisible = true)
                        }
                    },
                    enabled = dndGranted && notificationsGranted && (!needsShizuku || state.advancedEngineReady)
                ) { Text("Apply") }
            },
            dismissButton = { TextButton(onClick = { showAccessSetup = false }) { Text("Cancel") } },
            title = { Text("Game access") },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text("Complete the items below. Lanvavel checks the real Android permission state.", color = MutedGray)
                    AccessPermissionRow("Notifications", notificationsGranted) { notificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS) }
                    AccessPermissionRow("Gaming DND", dndGranted) {
                        // If no settings activity handles the intent, the exception is swallowed
                        // here, and the row offers no feedback.
                        runCatching { context.startActivity(Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS)) }
                    }
                    // The Shizuku row is listed only when the selected profile needs it.
                    if (needsShizuku) AccessPermissionRow("Shizuku", state.advancedEngineReady) { shizukuViewModel.requestAccess() }
                }
            }
        )
    }

    // Any pending message is shown as a dialog, and dismissing it in either way clears the
    // message.
    state.message?.let {
        AlertDialog(
            onDismissRequest = viewModel::clearMessage,
            confirmButton = { TextButton(onClick = viewModel::clearMessage) { Text("OK") } },
            title = { Text("Booster") },
            text = { Text(it) }
        )
    }
}

@Composable
private fun AccessPermissionRow(label: String, granted: Boolean, action: () -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Icon(if (granted) Icons.Filled.CheckCircle else Icons.Filled.RadioButtonUnchecked, null, tint = if (granted) Color(0xFF65D982) else CheetahYellow)
        Spacer(Modifier.width(10.dp)); Text(label, modifier = Modifier.weight(1f), fontWeight = FontWeight.SemiBold)
        if (granted) Text("Allowed", color = Color(0xFF65D982), fontSize = 12.sp) else TextButton(action) { Text("Allow") }
    }
}


/**
 * Older booster layout kept in this file. It is private and takes no Shizuku view model.
 */
@Composable
private fun LegacySafeBoosterScreen(
    open: (String) -> Unit = {},
    viewModel: BoosterViewModel = hiltViewModel()
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    var confirmApply by remember { mutableStateOf(false) }
    var showRestoreCenter by remember { mutableStateOf(false) }
    val context = LocalContext.current
    var notificationGranted by remember {
        // Below API 33 there is no runtime notification permission, so it starts as granted.
        mutableStateOf(
            Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        )
    }
    val notificationPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
        notificationGranted = it
    }
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
            .padding(horizontal = 16.dp),
        contentPadding = PaddingValues(bottom = 28.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        item { LegacyHeroCard() }
        item {
            LegacySectionCard(
                title = "Notifications",
                subtitle = "Control Booster status and safe quick-setting feedback from the same place."
            ) {
                LegacyToggleRow(
                    icon = Icons.Filled.Notifications,
                    title = "Permission",
                    description = if (notificationGranted) "Booster notifications are allowed." else "Enable notifications for restore and safe status feedback.",
                    checked = notificationGranted
                ) {
                    // The permission request is launched on every toggle, whether the permission
                    // is already granted or not.
                    notificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
                LegacyToggleRow(
                    icon = Icons.Filled.Notifications,
                    title = "Status notification",
                    description = "Quick restore remains available from shade.",
                    checked = state.notificationEnabled,
                    onCheckedChange = { viewModel.updatePolicy(state.autoCreateRestorePoint, it) }
                )
            }
        }
        item {
            LegacySectionCard(
                title = "Status",
                subtitle = "Current readiness and the last verified outcome."
            ) {
                LegacyStatusRow(Icons.Filled.CheckCircle, "Booster icon ready", "Loaded")
                LegacyStatusRow(Icons.Filled.Shield, "DNDManager connected", "Connected")
                LegacyStatusRow(
                    if (state.lastVerification?.success == true) Icons.Filled.CheckCircle else Icons.Filled.Block,
                    "Last change verified",
                    if (state.lastVerification?.success == true) "Verified" else "No verified change"
                )
                // This shows the first non-null transaction id. The fallback text covers an empty
                // list or a blank id.
                LegacyStatusRow(Icons.Filled.Restore, "Restore available", state.transactions.firstNotNullOfOrNull { it.id }.orEmpty().ifBlank { "No restore point yet" })
            }
        }
        item {
            LegacySectionCard(
                title = "Restore",
                subtitle = "Preserve exact state before Lanvavel changes Android-owned settings."
            ) {
                Button(
                    onClick = viewModel::restoreLast,
                    enabled = state.transactions.isNotEmpty() && !state.busy,
                    modifier = Modifier
                        .fillMaxWidth()
                        .semantics { contentDescription = "Restore last Booster change" }
                ) { Text("Restore last change") }
                Spacer(Modifier.height(8.dp))
                LegacyInfoRow(Icons.Filled.AutoAwesome, "Gaming restore point", "Enabled")
                LegacyInfoRow(Icons.Filled.Restore, "Do Not Disturb restore", "Enabled")
                LegacyInfoRow(
                    if (state.automaticRestoreMonitorActive) Icons.Filled.CheckCircle else Icons.Filled.Block,
                    "Automatic returning-game restore",
                    if (state.automaticRestoreMonitorActive) "Enabled while Booster is running" else "Start Booster again to reconnect detection"
                )
                LegacyInfoRow(Icons.Filled.Notifications, "Emergency restore", "Ready")
            }
        }
        item {
            LegacySectionCard(
                title = "Safe Booster policy",
                subtitle = "Android-only actions with visible restore coverage."
            ) {
                LegacyToggleRow(
                    icon = Icons.Filled.Shield,
                    title = "Automatic restore point",
                    description = "Capture before every supported change.",
                    checked = state.autoCreateRestorePoint,
                    onCheckedChange = { viewModel.updatePolicy(it, state.notificationEnabled) }
                )
                LegacyToggleRow(
                    icon = Icons.Filled.AutoAwesome,
                    title = "Automatic Gaming DND",
                    description = if (state.dndAccessGranted) {
                        // With access granted, a recent grant awaiting verification takes priority
                        // over the foreground app. Without a known foreground app, a preparing
                        // message is shown.
                        if (state.recentGrantAwaitingVerification) "Access granted; returning to the game server"
                        else state.foregroundPackageName?.let { "Current foreground app: $it" } ?: "Preparing foreground detection"
                    } else {
                        "Enable DND access to restore this protection."
                    },
                    checked = state.automaticGamingDndEnabled,
                    onCheckedChange = viewModel::setAutomaticGamingDnd
                )
                // The grant button appears only while DND access is missing.
                if (!state.dndAccessGranted) {
                    Button(
                        onClick = viewModel::openDndAccessSettings,
                        modifier = Modifier.fillMaxWidth().semantics { contentDescription = "Grant Booster DND access" }
                    ) { Text("Grant DND access") }
                }
                LegacyInfoRow(
                    if (state.appShellModeAvailable) Icons.Filled.Shield else Icons.Filled.Block,
                    "App Shell mode",
                    if (state.appShellModeAvailable) "Available when shell API supports it" else "Requires Android 17"
                )
                LegacyInfoRow(Icons.Filled.Block, "Undocumented fallback", "Disabled")
                LegacyInfoRow(Icons.Filled.Block, "Systemless game modules", "Unsupported")
            }
        }
        item {
            LegacySectionCard(
                title = "Actions",
                subtitle = "Only supported operations are executed. Unsupported actions stay blocked with a reason."
            ) {
                Button(
                    onClick = viewModel::previewGamingSupport,
                    enabled = !state.busy,
                    modifier = Modifier
                        .fillMaxWidth()
                        .semantics { contentDescription = "Preview supported Booster changes" }
                ) { Text("Preview support") }
                Spacer(Modifier.height(8.dp))
                OutlinedButton(
                    onClick = viewModel::refresh,
                    enabled = !state.busy,
                    modifier = Modifier
                        .fillMaxWidth()
                        .semantics { contentDescription = "Verify Booster state now" },
                    contentPadding = PaddingValues(vertical = 12.dp)
                ) { Text("Verify now") }
                Spacer(Modifier.height(8.dp))
                LegacyInfoRow(Icons.Filled.PlayArrow, "Game links", "Connected to installed games")
                LegacyInfoRow(Icons.Filled.Bolt, "Performance handoff", "Available")
                LegacyInfoRow(Icons.Filled.AutoAwesome, "Auto optimize", "Available")
                LegacyInfoRow(Icons.Filled.Delete, "Clear temp / RAM", "Blocked")
                LegacyInfoRow(Icons.Filled.PlayArrow, "App startup", "Blocked")
                LegacyInfoRow(Icons.Filled.Settings, "Settings guide", "Blocked")
            }
        }
        state.preview?.let { resolution ->
            item {
                LegacySectionCard(
                    title = "Change preview",
                    subtitle = "Review supported, skipped, test-required and blocked Android-owned operations before applying."
                ) {
                    // Enum names are made readable, so "A_B" is shown as "a b".
                    Text("Source: ${resolution.source.name.replace('_', ' ').lowercase()}", color = MutedGray)
                    resolution.operations.forEach { operation ->
                        OperationRow(
                            name = operation.settingKey,
                            value = "${operation.before.displayValue()} -> ${operation.requested.displayValue()}",
                            reason = if (operation.supported) "Supported only after confirmation and verification" else operation.unsupportedReason.orEmpty(),
                            supported = operation.supported
                        )
                    }
                    // Skipped decisions are always drawn with the unsupported icon.
                    resolution.skipped.forEach { decision ->
                        OperationRow(decision.target.name, "Skipped", decision.reason, false)
                    }
                    // The apply button appears only when the preview reports that the requested
                    // policy applies.
                    if (resolution.requestedPolicyApplied) {
                        Spacer(Modifier.height(8.dp))
                        Button(
                            onClick = { confirmApply = true },
                            enabled = !state.busy && state.dndAccessGranted,
                            modifier = Modifier
                                .fillMaxWidth()
                                .semantics { contentDescription = "Open Booster apply confirmation" }
                        ) { Text(state.executionMode.name.replace('_', ' ')) }
                    }
                }
            }
        }
        if (state.busy) {
            item {
                // Shown only while busy, as an indeterminate progress bar.
                LegacySectionCard("Verification in progress", "Capturing state, applying approved changes, then reloading the system value.") {
                    LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
                }
            }
        }
        item { FooterCard(open) }
        if (showRestoreCenter) {
            item {
                LegacySectionCard(
                    title = "Restore Center",
                    subtitle = "Recent transactions and exact restore controls."
                ) { }
            }
            // This placeholder replaces the rows only when there are no transactions.
            if (state.transactions.isEmpty()) {
                item {
                    LegacySectionCard("No transactions yet", "Every Booster change creates a transaction before making any supported change.") { }
                }
            }
            // Lazy list keys must be unique, so two transactions with the same id would make the
            // list throw.
            items(state.transactions, key = { item -> item.id }) { transaction ->
                LegacyCard(
                    title = transaction.id,
                    subtitle = transaction.state.name.replace('_', ' '),
                    action = {
                        Button(
                            onClick = { viewModel.restore(transaction.id) },
                            enabled = transaction.id == state.transactions.firstNotNullOfOrNull { it.id } && !state.busy,
                            modifier = Modifier.semantics { contentDescription = "Restore transaction ${transaction.id}" }
                        ) { Text("Restore") }
                    }
                ) {
                    Text("App version: ${transaction.identity.appVersionCode}/${transaction.identity.appVersionName}")
                    Text("Android API: ${transaction.identity.androidApiRange.min}-${transaction.identity.androidApiRange.max}")
                    // Only the first 16 characters are shown. The trailing "..." is added even
                    // when the value is shorter.
                    Text("Package signing: ${transaction.identity.packageSigningDigest.take(16)}...")
                    Text("Device fingerprint: ${transaction.identity.deviceFingerprint.take(16)}...")
                    transaction.operations.forEach { operation ->
                        Text("${operation.settingKey}: ${operation.requested.displayValue()}", fontWeight = FontWeight.SemiBold)
                        Text("Before ${operation.before.displayValue()} -> Verified ${operation.verified.displayValue()}", color = MutedGray, fontSize = 12.sp)
                        // This needs an exact text match in the validation assumptions. Any other
                        // wording hides the line.
                        if (operation.validationAssumptions.contains("restore point captured")) {
                            Text("Restore point captured", color = MutedGray, fontSize = 12.sp)
                        }
                    }
                    Text("Snapshot: ${transaction.beforeSnapshotHash.take(16)}...", color = MutedGray, fontSize = 11.sp)
                    Text("Verified snapshot: ${transaction.afterSnapshotHash.take(16)}...", color = MutedGray, fontSize = 11.sp)
                }
            }
        }
        item {
            LegacyFooterCard(
                title = "Booster mode",
                version = "Version 1.0.0",
                onInfo = {}
            )
        }
    }

    if (confirmApply) {
        AlertDialog(
            onDismissRequest = { confirmApply = false },
            confirmButton = {
                TextButton(
                    onClick = { viewModel.applyGamingPolicy(false); confirmApply = false }
                ) { Text("Apply") }
            },
            dismissButton = { TextButton(onClick = { confirmApply = false }) { Text("Cancel") } },
            title = { Text("Enable gaming notification policy?") },
            text = {
                Text(
                    "Lanvavel will capture the current notification interruption filter, create a restore point, request Priority-only mode, verify it, and keep emergency restore available. This does not improve FPS. Restore behavior: ${state.executionMode.name.replace('_', ' ')}."
                )
            }
        )
    }

    state.message?.let {
        AlertDialog(
            onDismissRequest = viewModel::clearMessage,
            confirmButton = { TextButton(onClick = viewModel::clearMessage) { Text("OK") } },
            title = { Text("Booster") },
            text = { Text(it) }
        )
    }
}

/**
 * Lists all recorded transactions with restore controls, a console toggle, and a shortcut to DND
 * access settings.
 */
@Composable
fun RestoreCenterScreen(
    viewModel: BoosterViewModel = hiltViewModel()
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        item {
            LegacySectionCard(
                title = "Restore Center",
                subtitle = "Live transactions and device-state recovery row context."
            ) {
                Button(onClick = viewModel::refresh, enabled = !state.busy) { Text("Refresh RecoveryLog") }
                Spacer(Modifier.height(8.dp))
                OutlinedButton(
                    onClick = { runCatching { context.startActivity(Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS)) }.onFailure { viewModel.reportOpenFailure() } },
                    enabled = !state.busy
                ) { Text("Open Android DND access") }
                Spacer(Modifier.height(8.dp))
                OutlinedButton(onClick = viewModel::toggleConsole, enabled = !state.busy) {
                    Text(if (state.consoleEnabled) "Hide console output" else "Enable console output")
                }
                Text(
                    if (state.consoleEnabled) {
                        "Console output enabled. Sam Rivers are showing systems' output live."
                    } else {
                        "Console output disabled. Enable console output to show systems' output live."
                    },
                    color = MutedGray
                )
            }
        }
        // An enabled console with no lines yet adds no card.
        if (state.consoleEnabled && state.consoleLines.isNotEmpty()) {
            item { ConsoleOutputCard(state.consoleLines) }
        }
        if (state.transactions.isEmpty()) {
            item { LegacySectionCard("No transactions yet", "Every Booster, DND, Dynamic Island, overlay or floating-window change creates a row before state is changed.") { } }
        }
        // Each row is keyed by transaction id, so ids must be unique within the list.
        items(state.transactions, key = { item -> item.id }) { transaction ->
            LegacyCard(
                title = transaction.id,
                subtitle = transaction.state.name.replace('_', ' '),
                action = {
                    Button(
                        onClick = { viewModel.restore(transaction.id) },
                        enabled = transaction.id == state.transactions.firstNotNullOfOrNull { it.id } && !state.busy,
                        modifier = Modifier.semantics { contentDescription = "Restore transaction ${transaction.id}" }
                    ) { Text("Restore") }
                }
            ) {
                Text("App version: ${transaction.identity.appVersionCode}/${transaction.identity.appVersionName}")
                Text("Android API: ${transaction.identity.androidApiRange.min}-${transaction.identity.androidApiRange.max}")
                Text("Package signing: ${transaction.identity.packageSigningDigest.take(16)}...")
                Text("Device fingerprint: ${transaction.identity.deviceFingerprint.take(16)}...")
                transaction.operations.forEach { operation ->
                    Text("${operation.settingKey}: ${operation.requested.displayValue()}", fontWeight = FontWeight.SemiBold)
                    Text("Before ${operation.before.displayValue()} -> Verified ${operation.verified.displayValue()}", color = MutedGray, fontSize = 12.sp)
                    // This is an exact string match, so differently worded assumptions hide the
                    // line.
                    if (operation.validationAssumptions.contains("restore point captured")) {
                        Text("Restore point captured", color = MutedGray, fontSize = 12.sp)
                    }
                }
                Text("Snapshot: ${transaction.beforeSnapshotHash.take(16)}...", color = MutedGray, fontSize = 11.sp)
                Text("Verified snapshot: ${transaction.afterSnapshotHash.take(16)}...", color = MutedGray, fontSize = 11.sp)
            }
        }
    }
}

@Composable
private fun Labeled(label: String, value: String) = Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
    Text(label, modifier = Modifier.weight(1f), color = MutedGray)
    Text(value, fontWeight = FontWeight.SemiBold)
}

/**
 * Row for one preview entry. The check icon marks supported entries, and the block icon marks the
 * rest.
 */
@Composable
private fun OperationRow(name: String, value: String, reason: String, supported: Boolean) {
    Row(verticalAlignment = Alignment.Top) {
        Icon(if (supported) Icons.Filled.CheckCircle else Icons.Filled.Block, null, tint = if (supported) CheetahYellow else MutedGray)
        Spacer(Modifier.width(8.dp))
        Column {
            Text(name, fontWeight = FontWeight.SemiBold)
            Text(value, color = MutedGray, fontSize = 12.sp)
            Text(reason, color = MutedGray, fontSize = 11.sp)
        }
    }
}

/**
 * Integer values 1 to 4 are labelled with the Android interruption filter names: 1 all, 2
 * priority, 3 none, 4 alarms. Any other integer, such as 0, is printed as its number. The labels
 * apply to every IntegerValue, whatever its setting key. For other subtypes only the text after
 * the first colon is shown, so "a:b:c" becomes "b:c". A string without a colon is shown whole.
 */
private fun StoredOperationValue?.displayValue(): String = when (this) {
    // A null value and Unavailable read the same, so the UI cannot tell a missing value from an
    // unreadable one.
    null, StoredOperationValue.Unavailable -> "Unavailable"
    is StoredOperationValue.IntegerValue -> when (value) {
        1 -> "All notifications"
        2 -> "Priority only"
        3 -> "No interruptions"
        4 -> "Alarms only"
        else -> value.toString()
    }
    else -> encoded.substringAfter(':')
}
