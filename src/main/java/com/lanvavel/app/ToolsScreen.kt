package com.lanvavel.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lanvavel.app.feature.tools.ShizukuViewModel
import java.text.DateFormat
import java.util.Date

/** Tools tab: Shizuku status, permission, diagnostic, safe-write test, report export and Restore Center. */
@Composable
fun ToolsScreen(open: (String) -> Unit, notice: (String) -> Unit) {
    val viewModel: ShizukuViewModel = hiltViewModel()
    val shizukuState = viewModel.state.collectAsStateWithLifecycle()
    val explainShizuku = remember { mutableStateOf(false) }
    val state = shizukuState.value
    LazyColumn(
        Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item { ToolsScreenShizukuItem(viewModel, open, shizukuState, explainShizuku)(this) }
        if (state.canRequestPermission) item {
            Button(
                onClick = { if (!viewModel.requestPermission()) notice("Shizuku permission cannot be requested now.") },
                modifier = Modifier.fillMaxWidth(),
            ) { Text("Request Shizuku permission") }
        }
        item {
            SectionCard("Read-only diagnostic") {
                if (state.diagnosticRunning) LinearProgressIndicator(Modifier.fillMaxWidth())
                state.lastDiagnostic?.let {
                    Text(
                        "Binder ${if (it.binderAlive) "alive" else "not alive"}, identity ${it.identity.name}, " +
                            "server version ${it.serverVersion}${it.serverPatchVersion?.let { p -> ".$p" }.orEmpty()}",
                    )
                    Text("Checked: ${DateFormat.getDateTimeInstance().format(Date(it.checkedAt))}")
                } ?: Text("No diagnostic has run yet.", fontSize = 13.sp)
            }
        }
        item {
            SectionCard("Safe write test") {
                Text("Writes a temporary window animation scale, reads it back and restores the original.", fontSize = 13.sp)
                val preview = state.safeWritePreview
                if (preview == null) {
                    OutlinedButton(onClick = { viewModel.previewSafeWrite() }, enabled = !state.safeWriteRunning) { Text("Preview safe write") }
                } else {
                    Text("Window animation scale: ${preview.originalValue} → ${preview.temporaryValue} → ${preview.originalValue}")
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        Button(onClick = viewModel::confirmSafeWrite) { Text("Confirm") }
                        TextButton(onClick = viewModel::cancelSafeWrite) { Text("Cancel") }
                    }
                }
                if (state.safeWriteRunning) LinearProgressIndicator(Modifier.fillMaxWidth())
                state.safeWriteReport?.let {
                    Text("Operation: ${it.operationId}", fontSize = 13.sp)
                    Text("Original ${it.originalValue} · temporary ${it.temporaryValue}")
                    Text("Applied ${it.appliedValue} · restored ${it.restoredValue}")
                    Text("${if (it.restored) "Restored" else "Not restored"} in ${it.durationMs} ms")
                }
            }
        }
        item {
            SectionCard("Diagnostic report") {
                OutlinedButton(onClick = viewModel::exportSanitizedReport) { Text("Export sanitized report") }
                state.sanitizedReport?.let {
                    SelectionContainer { Text(it, fontFamily = FontFamily.Monospace, fontSize = 12.sp) }
                }
            }
        }
        item { ToolsScreenButtonItem(open)(this) }
    }
    if (explainShizuku.value) {
        AlertDialog(
            onDismissRequest = { explainShizuku.value = false },
            confirmButton = { TextButton(onClick = { explainShizuku.value = false }) { Text("OK") } },
            title = { Text("What is Shizuku?") },
            text = {
                Text(
                    "Shizuku is a separate app that runs a service with ADB (shell) or root rights and lets " +
                        "approved apps call it. Lanvavel uses it only for allowlisted settings, after you allow " +
                        "Lanvavel in Shizuku's permission dialog, and records every change so it can be restored.",
                )
            },
        )
    }
}
