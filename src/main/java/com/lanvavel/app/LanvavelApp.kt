/*
 * Hosts the whole UI: a Scaffold with a bottom NavigationBar built from the Destination entries, a
 * NavHost driven by MainNavGraph, and a snackbar host. When the detail state holds a key, a
 * full-screen Surface is drawn over the current tab. It has a title, a close button and a back
 * handler, and chooses its body by that key. MainNavGraph receives the detail state and a notice
 * callback that shows a snackbar; these are how the tabs open details and show messages.
 */
package com.lanvavel.app

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.lanvavel.app.domain.shizuku.ShizukuConnectionState
import com.lanvavel.app.feature.booster.RestoreCenterScreen
import com.lanvavel.app.feature.home.HomeViewModel
import com.lanvavel.app.feature.tools.ShizukuViewModel
import kotlinx.coroutines.launch

/** The app shell: five tabs in a bottom bar, the detail slot shown over the tab, and notices as snackbars. */
@Composable
fun LanvavelApp() {
    val nav = rememberNavController()
    val detail = remember(DetailState)
    val snackbar = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    // The graph builder is kept for the life of the composition. Its lambda captures the
    // remembered scope and snackbar state. Each notice launches its own coroutine because
    // showSnackbar suspends until the snackbar is dismissed.
    val graph = remember { MainNavGraph(detail) { message -> scope.launch { snackbar.showSnackbar(message) } } }
    // The current route string, or null before the back stack has an entry. A tab is highlighted
    // when this route equals its Destination name.
    val route = nav.currentBackStackEntryAsState().value?.destination?.route
    Scaffold(
        snackbarHost = { SnackbarHost(snackbar) },
        bottomBar = {
            NavigationBar {
                Destination.entries.forEach { destination ->
                    NavigationBarItem(
                        selected = route == destination.name,
                        onClick = {
                            nav.navigate(destination.name) {
                                // Popping to the start destination with saveState keeps only one
                                // tab on the back stack at a time. restoreState brings a tab back
                                // as it was left, and launchSingleTop stops a second copy when the
                                // current tab is tapped again.
                                popUpTo(nav.graph.findStartDestination().id) { saveState = true }
                                launchSingleTop = true
                                restoreState = true
                            }
                        },
                        icon = { Icon(destination.icon, null) },
                        label = { Text(destination.label) },
                    )
                }
            }
        },
    ) { padding ->
        Box(Modifier.padding(padding).fillMaxSize()) {
            // "Home" is also the route that the device detail looks up on the back stack below.
            NavHost(nav, startDestination = "Home", builder = graph)
            // The surface is drawn after the NavHost in the same Box, so it covers the tab while
            // the bottom bar stays visible.
            detail.value?.let { key ->
                val close = ClearDetail(detail)
                // This handler is composed only while a detail is open, so only then does back
                // close the detail instead of acting on the tab.
                BackHandler(onBack = close)
                Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
                    Column {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // A key with no entry in DetailTitles uses the raw key as its title.
                            // The when has no else branch, so such a key gets an empty body.
                            Text(DetailTitles[key] ?: key, Modifier.weight(1f).padding(16.dp), style = MaterialTheme.typography.titleLarge)
                            IconButton(onClick = close) { Icon(Icons.Filled.Close, "Close") }
                        }
                        when (key) {
                            "restore-center" -> RestoreCenterScreen()
                            "shizuku-troubleshooting" -> ShizukuTroubleshooting()
                            "device" -> DeviceDetail(remember { runCatching { nav.getBackStackEntry("Home") }.getOrNull() })
                        }
                    }
                }
            }
        }
    }
}

/**
 * Title for each detail key handled by the when above.
 */
private val DetailTitles = mapOf("restore-center" to "Restore Center", "shizuku-troubleshooting" to "Shizuku troubleshooting", "device" to "This device")

@Composable
private fun Line(label: String, value: String?) = Row(Modifier.fillMaxWidth().padding(vertical = 2.dp)) {
    Text(label, Modifier.weight(1f), color = MaterialTheme.colorScheme.secondary)
    // A null value prints as an em dash. The label takes 1 share of the row width and the value
    // takes 1.4.
    Text(value ?: "—", Modifier.weight(1.4f))
}

@Composable
private fun Section(title: String) {
    Spacer(Modifier.height(12.dp))
    Text(title, fontWeight = FontWeight.Bold)
}

/** What ShizukuUiState and its ShizukuError hold, with recheck and permission actions. */
@Composable
private fun ShizukuTroubleshooting(viewModel: ShizukuViewModel = hiltViewModel()) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val presentation = ShizukuPresentation.of(state.connectionState)
    Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(presentation.label, color = presentation.color, fontWeight = FontWeight.Bold)
        Text(presentation.description)
        (state.connectionState as? ShizukuConnectionState.Error)?.error?.let { error ->
            Section(error.title)
            Text(error.explanation)
            Line("What to do", error.suggestedAction)
            Line("Retry allowed", if (error.retryAllowed) "Yes" else "No")
            Line("Code", error.code.name)
        }
        state.errorMessage?.let { Line("Last error", it) }
        Section("Diagnostics")
        with(state.diagnostics) {
            Line("Installation", installation.name)
            Line("Manager version", managerVersion)
            Line("Server version", state.serverVersion)
            Line("Identity", state.identityLabel)
            Line("Binder alive", binderAlive.toString())
            Line("Permission granted", permissionGranted.toString())
            Line("Service uid", serviceUid?.toString())
            Line("Last permission result", lastPermissionResult)
            Line("Reconnects", reconnectCount.toString())
            Line("Last error code", lastErrorCode)
        }
        Spacer(Modifier.height(12.dp))
        // Recheck is disabled while a check is running. The permission button appears only when
        // the state allows a request.
        OutlinedButton(onClick = { viewModel.recheck() }, enabled = !state.isChecking) { Text("Recheck") }
        if (state.canRequestPermission) OutlinedButton(onClick = { viewModel.requestPermission() }) { Text("Request permission") }
    }
}

/** The device snapshot the Home tab's HomeViewModel holds. */
@Composable
private fun DeviceDetail(home: ViewModelStoreOwner?) {
    // When no Home entry was found, the current LocalViewModelStoreOwner is used instead, and it
    // must be non-null.
    val viewModel: HomeViewModel = hiltViewModel(home ?: LocalViewModelStoreOwner.current!!)
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Without a snapshot, the page returns early with one line: "Scanning…" while loading,
    // otherwise the error description, otherwise "No scan yet.".
    val s = state.snapshot ?: return Text(if (state.loading) "Scanning…" else state.error?.description?.toString() ?: "No scan yet.", Modifier.padding(16.dp))
    Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
        // The same sections the Home tab shows.
        dashboardSections(s).forEach { (title, rows) ->
            Section(title)
            rows.forEach { (label, value) -> Line(label, value.shown()) }
        }
        Section("Capabilities")
        // Each capability shows its status enum name and its reason on one line.
        s.capabilities.forEach { Line(it.name, "${it.status.name}: ${it.reason}") }
    }
}
