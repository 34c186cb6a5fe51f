/*
 * Builds the Compose screens for the booster feature: a Safe Booster screen that lays out cards
 * from BoosterViewModel state, and a Restore Center that lists recorded transactions. Both collect
 * the view model's state flow with lifecycle awareness and send each user action back to the view
 * model, then show a dialog whenever the state carries a message. The booster screen enables Apply
 * only when notification permission, Do Not Disturb policy access and, for the
 * "profile.performance" profile, Shizuku readiness are all present; otherwise a setup dialog walks
 * the user through them. Small helpers format labels, operation rows and stored operation values
 * for other booster views.
 */
package com.lanvavel.app.feature.booster

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.widget.Toast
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
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.Bolt
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.RadioButtonUnchecked
import androidx.compose.material.icons.filled.Restore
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
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Slider
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.text.font.FontFamily
import com.lanvavel.app.domain.game.GameLibraryItem
import com.lanvavel.app.domain.optimization.BoostConsoleLine
import com.lanvavel.app.domain.optimization.BoostConsoleStatus
import com.lanvavel.app.domain.optimization.OptimizationExecutionMode
import com.lanvavel.app.feature.settings.SettingsViewModel
import com.lanvavel.app.ui.GameIcon
import com.lanvavel.app.feature.tools.ShizukuViewModel
import com.lanvavel.app.ui.theme.CheetahYellow
import com.lanvavel.app.ui.theme.MutedGray

/**
 * Entry screen; the Apply button, the Grant access button and the setup dialog all rely on the
 * same readiness rule built from three permission flags.
 */
@Composable
fun SafeBoosterScreen(
    open: (String) -> Unit = {},
    viewModel: BoosterViewModel = hiltViewModel(),
    shizukuViewModel: ShizukuViewModel = hiltViewModel()
) {
    // The State object is kept as well as the delegated value, because PreviewCard needs a live
    // State rather than a snapshot; collection pauses while the lifecycle is below STARTED.
    val uiState = viewModel.state.collectAsStateWithLifecycle()
    val state by uiState
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Remembered so the system service is looked up once while this screen stays composed; the !!
    // throws if the lookup returns null.
    val notificationManager = remember { context.getSystemService(NotificationManager::class.java)!! }
    // Only the initial value comes from here; later updates come from the ON_RESUME observer and
    // from the dialog's Apply click.
    var dndGranted by remember { mutableStateOf(notificationManager.isNotificationPolicyAccessGranted) }
    // Below Android 13 (TIRAMISU) POST_NOTIFICATIONS is not a runtime permission, so the flag
    // starts true and the Allow action for notifications is never shown.
    var notificationsGranted by remember {
        mutableStateOf(
            Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        )
    }
    // Held as a MutableState object so PreviewCard can be handed the same flag that the Grant
    // access button sets through showAccessSetup.
    val accessSetup = remember { mutableStateOf(false) }
    var showAccessSetup by accessSetup
    // The launcher reports the user's choice, so a denial sets the flag back to false and the
    // Allow row reappears.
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
        // Removing the observer on dispose, or when the owner key changes, stops a stale lifecycle
        // from writing into this composition's state.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // Null when nothing is selected or the selected package is no longer in the list; GameCard is
    // then skipped and Boost & Play stays disabled.
    val selectedGame = state.games.firstOrNull { it.packageName == state.selectedPackage }
    // Only this profile id pulls Shizuku into the readiness rule; for any other profile
    // advancedEngineReady is ignored.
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
        // Shown only while the game list is empty, so it disappears as soon as one game exists.
        if (state.games.isEmpty()) item { AddGameCard() }
        if (selectedGame != null) item { GameCard(selectedGame) }
        item { QuickActionsCard(state, viewModel) }
        item { ProfileCard(state, viewModel) }
        item { ExecutionModeCard(state, viewModel) }
        item { StatusCard(state) }
        // The preview card exists only after a preview has been produced; it gets uiState so it
        // reads the latest state when it recomposes.
        state.preview?.let { item { PreviewCard(it, context, accessSetup, uiState) } }
        // onRestore restores just the first entry of activeTransactions and does nothing when that
        // list is empty.
        item {
            ActionCard(
                selectedGame = selectedGame,
                needsShizuku = needsShizuku,
                dndGranted = dndGranted,
                notificationsGranted = notificationsGranted,
                shizukuReady = state.advancedEngineReady,
                busy = state.busy,
                onSetup = { showAccessSetup = true },
                onPreview = { viewModel.preview() },
                onApply = { viewModel.apply() },
                onEnhance = { viewModel.boostAndPlay() },
                onRestore = { state.activeTransactions.firstOrNull()?.let { viewModel.restore(it.transactionId) } }
            )
        }
        if (state.busy) item { PreparingMotionBanner() }
        // With the console on but no lines yet, neither console card appears; the disabled card
        // shows only while the console is off and an operation is running.
        if (state.consoleEnabled && state.consoleLines.isNotEmpty()) item { ConsoleOutputCard(state.consoleLines) }
        else if (!state.consoleEnabled && state.busy) item { ConsoleOutputDisabledCard() }
        item { FooterCard(open) }
    }

    // The confirm button runs the same readiness check as ActionCard, so the dialog only applies
    // once every listed item is granted.
    if (showAccessSetup) {
        AlertDialog(
            onDismissRequest = { showAccessSetup = false },
            confirmButton = {
                Button(
                    onClick = {
                        dndGranted = notificationManager.isNotificationPolicyAccessGranted
                        if (dndGranted && notificationsGranted && (!needsShizuku || state.advancedEngineReady)) {
                            // The dialog closes before apply starts; if the check fails, it stays
                            // open with the missing rows still offering Allow.
                            showAccessSetup = false
                            viewModel.apply()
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
                    // Tapping Allow starts the runtime permission request, and the launcher
                    // callback updates notificationsGranted.
                    AccessPermissionRow("Notifications", notificationsGranted) { notificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS) }
                    AccessPermissionRow("Gaming DND", dndGranted) {
                        // If no settings activity handles the intent, the row says where to grant it.
                        runCatching { context.startActivity(Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS)) }
                            .onFailure { Toast.makeText(context, "Allow Do Not Disturb access for Lanvavel in Android settings.", Toast.LENGTH_LONG).show() }
                    }
                    // Listed only for the performance profile; its action comes from the Shizuku
                    // view model, and its granted state follows advancedEngineReady.
                    if (needsShizuku) AccessPermissionRow("Shizuku", state.advancedEngineReady, SafeBoosterRequestShizukuAction(shizukuViewModel))
                }
            }
        )
    }

    // Both dismissing and pressing OK go to clearMessage, so the dialog stays up until the view
    // model drops the message.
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
 * A granted row shows a fixed Allowed label and no button, so the action can only run while the
 * permission is missing.
 */
@Composable
private fun AccessPermissionRow(label: String, granted: Boolean, action: () -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // The same literal color marks granted rows here and successful console lines below.
        Icon(if (granted) Icons.Filled.CheckCircle else Icons.Filled.RadioButtonUnchecked, null, tint = if (granted) Color(0xFF65D982) else CheetahYellow)
        Spacer(Modifier.width(10.dp)); Text(label, modifier = Modifier.weight(1f), fontWeight = FontWeight.SemiBold)
        if (granted) Text("Allowed", color = Color(0xFF65D982), fontSize = 12.sp) else TextButton(action) { Text("Allow") }
    }
}

/**
 * Restore Center screen; every button here is disabled while state.busy is true, so no second
 * operation can start while one is running.
 */
@Composable
fun RestoreCenterScreen(
    viewModel: BoosterViewModel = hiltViewModel(),
    settingsViewModel: SettingsViewModel = hiltViewModel()
) {
    // The State object is passed on to the summary item and to each transaction row so they can
    // read the current state.
    val uiState = viewModel.state.collectAsStateWithLifecycle()
    val state by uiState
    val context = LocalContext.current
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        item { RestoreCenterItemContent(uiState) }
        item {
            Column {
                Button(onClick = { viewModel.emergencyRestore() }, enabled = !state.busy) { Text("Emergency restore all") }
                Spacer(Modifier.height(8.dp))
                OutlinedButton(onClick = { viewModel.deleteCompleted() }, enabled = !state.busy) { Text("Delete completed history") }
                Spacer(Modifier.height(8.dp))
                // Unlike the booster screen, a failed settings launch here is swallowed by
                // runCatching with no message to the user.
                OutlinedButton(
                    onClick = { runCatching { context.startActivity(Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS)) } },
                    enabled = !state.busy
                ) { Text("Open Android DND access") }
                Spacer(Modifier.height(8.dp))
                // The toggle goes through SettingsViewModel but reads the current value from
                // booster state, so the label flips only after that setting reaches
                // BoosterUiState.
                OutlinedButton(onClick = { settingsViewModel.setBoostConsole(!state.consoleEnabled) }, enabled = !state.busy) {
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
        // As on the booster screen, the console card needs console output enabled and at least one
        // line.
        if (state.consoleEnabled && state.consoleLines.isNotEmpty()) {
            item { ConsoleOutputCard(state.consoleLines) }
        }
        if (state.transactions.isEmpty()) {
            item { Text("No transactions yet. Every Booster change creates a row before state is changed.", color = MutedGray) }
        }
        // Keying rows by transaction id lets LazyColumn keep each row's state when transactions
        // are added, deleted or reordered.
        items(state.transactions, key = TransactionIdKey) { transaction ->
            ElevatedCard(Modifier.fillMaxWidth()) { TransactionDetailsContent(transaction, viewModel, uiState) }
        }
    }
    // Both dismissing and OK use the same clear-message action built from the view model.
    state.message?.let {
        AlertDialog(
            onDismissRequest = SafeBoosterClearMessageAction(viewModel),
            confirmButton = { TextButton(onClick = SafeBoosterClearMessageAction(viewModel)) { Text("OK") } },
            title = { Text("Restore Center") },
            text = { Text(it) }
        )
    }
}


/**
 * The label takes the leftover width, so the value sits at the right edge at its natural width;
 * top alignment keeps wrapped labels aligned with their value.
 */
@Composable
internal fun Labeled(label: String, value: String) = Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
    Text(label, modifier = Modifier.weight(1f), color = MutedGray)
    Text(value, fontWeight = FontWeight.SemiBold)
}

/**
 * Supported operations get a check icon in the accent color, and unsupported ones a muted block
 * icon.
 */
@Composable
internal fun OperationRow(name: String, value: String, reason: String, supported: Boolean) {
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
 * Null and Unavailable both read "Unavailable"; integers matching a NotificationManager
 * interruption filter get a name, e.g. INTERRUPTION_FILTER_PRIORITY becomes "Priority only", and
 * any other integer prints as-is. Any other value shows the text after the first ':' of encoded,
 * so "a:b:c" becomes "b:c"; with no ':' the whole string is shown.
 */
internal fun StoredOperationValue?.displayValue(): String = when (this) {
    null, StoredOperationValue.Unavailable -> "Unavailable"
    is StoredOperationValue.IntegerValue -> when (value) {
        NotificationManager.INTERRUPTION_FILTER_ALL -> "All notifications"
        NotificationManager.INTERRUPTION_FILTER_PRIORITY -> "Priority only"
        NotificationManager.INTERRUPTION_FILTER_NONE -> "No interruptions"
        NotificationManager.INTERRUPTION_FILTER_ALARMS -> "Alarms only"
        else -> value.toString()
    }
    else -> encoded.substringAfter(':')
}

/**
 * Shared frame for every booster card: a full-width elevated card with a bold title above the
 * supplied content, spaced 8 dp apart.
 */
@Composable
private fun BoosterCard(title: String, content: @Composable ColumnScope.() -> Unit) = ElevatedCard(Modifier.fillMaxWidth()) {
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        content()
    }
}

@Composable
private fun HeroCard() = BoosterCard("Safe Booster") {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(Icons.Filled.Bolt, null, tint = CheetahYellow)
        Spacer(Modifier.width(8.dp))
        Text("Reversible Android changes. A restore point is captured before anything changes.", color = MutedGray)
    }
}

@Composable
private fun AddGameCard() = BoosterCard("No games yet") {
    Text("Add a game in the Games tab to boost it here.", color = MutedGray)
}

/**
 * The version line is left out when versionName is null.
 */
@Composable
private fun GameCard(game: GameLibraryItem) = BoosterCard(game.label) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        GameIcon(game.packageName, game.label)
        Spacer(Modifier.width(12.dp))
        Column {
            Text(game.packageName, color = MutedGray, fontSize = 12.sp)
            game.versionName?.let { Text("Version $it", color = MutedGray, fontSize = 12.sp) }
            Text("${game.sessionCount} sessions", color = MutedGray, fontSize = 12.sp)
        }
    }
}

/**
 * Scrolls horizontally so long chip lists are not clipped; each row keeps its own remembered
 * scroll position.
 */
@Composable
private fun ChoiceRow(content: @Composable RowScope.() -> Unit) =
    Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(8.dp), content = content)

/**
 * Counts come straight from list sizes; the two buttons call the same view model actions as the
 * Restore Center.
 */
@Composable
private fun QuickActionsCard(state: BoosterUiState, viewModel: BoosterViewModel) = BoosterCard("Quick actions") {
    Labeled("Active transactions", state.activeTransactions.size.toString())
    Labeled("Recorded transactions", state.transactions.size.toString())
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedButton({ viewModel.emergencyRestore() }, enabled = !state.busy) { Icon(Icons.Filled.Restore, null); Text("Emergency restore") }
        OutlinedButton({ viewModel.deleteCompleted() }, enabled = !state.busy) { Icon(Icons.Filled.Delete, null); Text("Delete history") }
    }
}

@Composable
private fun ProfileCard(state: BoosterUiState, viewModel: BoosterViewModel) = BoosterCard("Profile") {
    // Game chips appear only when there are at least two games to choose between.
    if (state.games.size > 1) ChoiceRow {
        state.games.forEach { game -> FilterChip(game.packageName == state.selectedPackage, { viewModel.selectGame(game.packageName) }, { Text(game.label) }) }
    }
    ChoiceRow {
        state.profiles.forEach { profile -> FilterChip(profile.id == state.selectedProfileId, { viewModel.selectProfile(profile.id) }, { Text(profile.name) }) }
    }
    // Shows nothing when the selected id matches no profile.
    state.profiles.firstOrNull { it.id == state.selectedProfileId }?.let { Text(it.description, color = MutedGray) }
    Text("Renderer", fontWeight = FontWeight.SemiBold)
    ChoiceRow {
        // The renderer is stored as the chip's own label string, so the match is exact text
        // equality.
        listOf("System default", "ANGLE").forEach { FilterChip(state.renderer == it, { viewModel.setRenderer(it) }, { Text(it) }) }
    }
    // Formatting uses the default locale, so some devices show a comma as the decimal separator.
    Labeled("Render scale", "%.1f".format(state.renderScale))
    // Four steps on 0.5..1 give six stops: 0.5, 0.6, 0.7, 0.8, 0.9 and 1.0.
    Slider(state.renderScale, { viewModel.setRenderScale(it) }, valueRange = 0.5f..1f, steps = 4)
}

@Composable
private fun ExecutionModeCard(state: BoosterUiState, viewModel: BoosterViewModel) = BoosterCard("Execution mode") {
    // Labels come from the enum names, e.g. APPLY_UNTIL_GAME_EXIT reads "apply until game exit".
    listOf(
        OptimizationExecutionMode.APPLY_UNTIL_MANUAL_RESTORE,
        OptimizationExecutionMode.APPLY_UNTIL_GAME_EXIT,
        OptimizationExecutionMode.APPLY_FOR_DURATION
    ).forEach { mode ->
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            RadioButton(state.executionMode == mode, { viewModel.selectExecutionMode(mode) })
            Text(mode.name.replace('_', ' ').lowercase())
        }
    }
    // The duration controls appear only for the timed mode, though durationMinutes is kept in
    // state for the other modes too.
    if (state.executionMode == OptimizationExecutionMode.APPLY_FOR_DURATION) {
        Labeled("Duration", "${state.durationMinutes} min")
        // The slider is continuous and toInt truncates, so a drag to 37.8 stores 37 minutes.
        Slider(state.durationMinutes.toFloat(), { viewModel.setDurationMinutes(it.toInt()) }, valueRange = 5f..240f)
    }
}

/**
 * rememberUpdatedState keeps one State object whose value is replaced on each recomposition; the
 * surface item's result is invoked with this item scope.
 */
@Composable
private fun LazyItemScope.StatusCard(state: BoosterUiState) = SafeBoosterSurfaceItem(rememberUpdatedState(state))(this)

@Composable
private fun ActionCard(
    selectedGame: GameLibraryItem?,
    needsShizuku: Boolean,
    dndGranted: Boolean,
    notificationsGranted: Boolean,
    shizukuReady: Boolean,
    busy: Boolean,
    onSetup: () -> Unit,
    onPreview: () -> Unit,
    onApply: () -> Unit,
    onEnhance: () -> Unit,
    onRestore: () -> Unit
) = BoosterCard("Boost") {
    // Example: DND and notifications granted but the performance profile chosen with Shizuku not
    // ready gives false, so Grant access appears and Apply is disabled.
    val ready = dndGranted && notificationsGranted && (!needsShizuku || shizukuReady)
    Labeled("Game", selectedGame?.label ?: "None selected")
    Labeled("Notifications", if (notificationsGranted) "Allowed" else "Needed")
    Labeled("Gaming DND", if (dndGranted) "Allowed" else "Needed")
    if (needsShizuku) Labeled("Shizuku", if (shizukuReady) "Ready" else "Needed")
    if (!ready) OutlinedButton(onSetup, Modifier.fillMaxWidth()) { Icon(Icons.Filled.Shield, null); Text("Grant access") }
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Preview needs only a non-busy state, not the permissions.
        OutlinedButton(onPreview, Modifier.weight(1f), enabled = !busy) { Text("Preview") }
        Button(onApply, Modifier.weight(1f), enabled = !busy && ready) { Text("Apply") }
    }
    // Boost & Play does not check the readiness flags, only that nothing is running and a game is
    // selected.
    Button(onEnhance, Modifier.fillMaxWidth(), enabled = !busy && selectedGame != null) { Icon(Icons.Filled.PlayArrow, null); Text("Boost & Play") }
    // Stays enabled even with no active transaction, in which case the callback does nothing.
    TextButton(onRestore, Modifier.fillMaxWidth(), enabled = !busy) { Text("Restore last change") }
}

@Composable
private fun PreparingMotionBanner() = BoosterCard("Preparing boost") {
    Text("Capturing state, applying approved changes, then verifying them.", color = MutedGray)
    LinearProgressIndicator(Modifier.fillMaxWidth())
}

/**
 * Every line is drawn in one monospace column and colored by status; statuses not named in the
 * when fall back to muted gray.
 */
@Composable
private fun ConsoleOutputCard(lines: List<BoostConsoleLine>) = BoosterCard("Console") {
    lines.forEach {
        val color = when (it.status) {
            BoostConsoleStatus.FAILED, BoostConsoleStatus.UNSUPPORTED -> MaterialTheme.colorScheme.error
            BoostConsoleStatus.SUCCESS, BoostConsoleStatus.RESTORED -> Color(0xFF65D982)
            BoostConsoleStatus.WARNING -> CheetahYellow
            else -> MutedGray
        }
        Text(it.text, color = color, fontFamily = FontFamily.Monospace, fontSize = 12.sp)
    }
}

@Composable
private fun ConsoleOutputDisabledCard() = BoosterCard("Console") {
    Text("Console output is off. Turn it on in Settings to watch each step live.", color = MutedGray)
}

/**
 * The LazyItemScope receiver is needed because inside BoosterCard's content `this` is a
 * ColumnScope, so the restore button item gets the outer scope through this@FooterCard.
 */
@Composable
private fun LazyItemScope.FooterCard(open: (String) -> Unit) = BoosterCard("Restore") {
    Text("Every change is recorded as a transaction with its original values.", color = MutedGray)
    SafeBoosterRestoreButtonItem(open)(this@FooterCard)
}

/**
 * Status panel drawn inside SafeBoosterSurfaceItem.
 */
internal fun SafeBoosterSurfaceContent(state: State<BoosterUiState>): @Composable () -> Unit = {
    val current = state.value
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text("Status", fontWeight = FontWeight.Bold)
        // The raw profile id is shown here, not the profile name used by the chips.
        Labeled("Profile", current.selectedProfileId)
        // Underscores are replaced but case is kept, unlike the lowercased labels in the execution
        // mode card.
        Labeled("Mode", current.executionMode.name.replace('_', ' '))
        Labeled("Shizuku", if (current.advancedEngineReady) "Ready" else "Not ready")
        // Shows only whether a session id exists, never the id itself.
        Labeled("Game session", current.activeGameSessionId?.let { "Active" } ?: "None")
        Labeled("Restore points", current.restorePoints.size.toString())
        // A progress bar appears inside the panel while an operation is running, alongside the
        // separate preparing banner.
        if (current.busy) LinearProgressIndicator(Modifier.fillMaxWidth())
    }
}
