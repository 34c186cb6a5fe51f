/*
 * Builds one screen state for a set of privileged tools by merging an observed connection state,
 * the manager's diagnostics and seven local MutableStateFlows into a single StateFlow. Each action
 * method launches work in viewModelScope or writes directly, storing results or error text into
 * those local flows, and the combine folds them into ShizukuUiState. The safe write takes two
 * steps: previewSafeWrite stores a preview, and confirmSafeWrite consumes it, so confirming does
 * nothing until a preview is pending. Every action reports failures through the one
 * diagnosticError flow, so a later action clears or replaces an earlier message.
 */
package com.lanvavel.app.feature.tools

import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvavel.app.core.ShizukuManager
import com.lanvavel.app.domain.privileged.DiagnosticReport
import com.lanvavel.app.domain.privileged.PrivilegedResult
import com.lanvavel.app.domain.privileged.SafeWritePreview
import com.lanvavel.app.domain.privileged.SafeWriteReport
import com.lanvavel.app.domain.repository.PrivilegedOperationRepository
import com.lanvavel.app.domain.shizuku.ShizukuConnectionState
import com.lanvavel.app.domain.shizuku.ShizukuDiagnosticExporter
import com.lanvavel.app.domain.shizuku.ShizukuDiagnostics
import com.lanvavel.app.domain.usecase.ObserveShizukuStateUseCase
import com.lanvavel.app.domain.usecase.RefreshShizukuStateUseCase
import com.lanvavel.app.domain.usecase.RequestShizukuPermissionUseCase
import com.lanvavel.app.domain.usecase.RunShizukuDiagnosticUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class ShizukuViewModel @Inject constructor(
    observeState: ObserveShizukuStateUseCase,
    private val refreshState: RefreshShizukuStateUseCase,
    private val requestPermission: RequestShizukuPermissionUseCase,
    private val runDiagnostic: RunShizukuDiagnosticUseCase,
    private val privileged: PrivilegedOperationRepository,
    manager: ShizukuManager,
) : ViewModel() {
    /**
     * These local sources feed the combined state, and only the action methods below write to
     * them.
     */
    private val diagnostic = MutableStateFlow<DiagnosticReport?>(null)
    private val diagnosticRunning = MutableStateFlow(false)
    private val diagnosticError = MutableStateFlow<String?>(null)
    private val safePreview = MutableStateFlow<SafeWritePreview?>(null)
    private val safeReport = MutableStateFlow<SafeWriteReport?>(null)
    private val safeRunning = MutableStateFlow(false)
    /**
     * Holds the text of the last export, and stays null until exportSanitizedReport runs.
     */
    private val sanitizedReport = MutableStateFlow<String?>(null)

    /**
     * With nine sources, combine passes the values as an array in the order listed, and the lambda
     * casts them by index, so reordering these flows means updating every index.
     * WhileSubscribed(5_000) keeps the upstream running for five seconds after the last collector
     * leaves, and the state is the default ShizukuUiState() until the first combined emission.
     */
    val state: StateFlow<ShizukuUiState> = combine(
        observeState(),
        diagnostic,
        diagnosticRunning,
        diagnosticError,
        manager.diagnostics,
        safePreview,
        safeReport,
        safeRunning,
        sanitizedReport,
    ) { values ->
        val connection = values[0] as ShizukuConnectionState
        // Indexes 1 to 3 come from the diagnostic flows in declaration order.
        val report = values[1] as DiagnosticReport?
        val running = values[2] as Boolean
        // A non-null local error takes priority over the connection's own Error explanation in
        // errorMessage.
        val error = values[3] as String?
        val diagnostics = values[4] as ShizukuDiagnostics
        // Indexes 5 to 8 carry the safe-write flows and the exported text.
        val preview = values[5] as SafeWritePreview?
        val writeReport = values[6] as SafeWriteReport?
        val writeRunning = values[7] as Boolean
        // In the state built below, serverVersion appends the patch after a dot, so version 13
        // with patch 2 gives "13.2" and a null version with no patch gives "Unknown".
        // canRunDiagnostic is false whenever a run is in progress, even if the connection is
        // Ready.
        val sanitized = values[8] as String?
        ShizukuUiState(
            connectionState = connection,
            isChecking = connection is ShizukuConnectionState.Checking,
            canRequestPermission = connection is ShizukuConnectionState.PermissionNotRequested ||
                connection is ShizukuConnectionState.PermissionDenied,
            canRunDiagnostic = connection is ShizukuConnectionState.Ready && !running,
            identityLabel = (connection as? ShizukuConnectionState.Ready)?.identity?.name,
            serverVersion = (connection as? ShizukuConnectionState.Ready)?.let {
                "${it.serverVersion ?: "Unknown"}${it.serverPatchVersion?.let { patch -> ".$patch" }.orEmpty()}"
            },
            lastDiagnostic = report,
            diagnosticRunning = running,
            errorMessage = error ?: (connection as? ShizukuConnectionState.Error)?.error?.explanation,
            diagnostics = diagnostics,
            safeWritePreview = preview,
            safeWriteReport = writeReport,
            safeWriteRunning = writeRunning,
            sanitizedReport = sanitized,
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), ShizukuUiState())

    /**
     * The new connection state comes back through observeState rather than through a return value,
     * and the caller only gets the launched Job.
     */
    fun recheck() = viewModelScope.launch { refreshState() }
    /**
     * This runs synchronously and returns the use case's Boolean without touching any screen
     * state.
     */
    fun requestPermission(): Boolean = requestPermission.invoke()
    fun runDiagnostic() {
        // The call is ignored while diagnosticRunning is already true.
        if (diagnosticRunning.value) return
        viewModelScope.launch {
            diagnosticRunning.value = true
            // The old error is cleared first, so it does not linger beside a new result. If the
            // run fails, the previous report stays in place.
            diagnosticError.value = null
            // Each non-success variant becomes text: most pass their reason or userMessage
            // through, and TimedOut uses fixed wording.
            when (val result = runDiagnostic.invoke()) {
                is PrivilegedResult.Success -> diagnostic.value = result.value
                is PrivilegedResult.PermissionRequired -> diagnosticError.value = result.reason
                is PrivilegedResult.Unavailable -> diagnosticError.value = result.reason
                is PrivilegedResult.InsufficientPrivilege -> diagnosticError.value = result.reason
                is PrivilegedResult.TimedOut -> diagnosticError.value = "Diagnostic timed out."
                is PrivilegedResult.Failure -> diagnosticError.value = result.userMessage
                is PrivilegedResult.Blocked -> diagnosticError.value = result.reason
            }
            diagnosticRunning.value = false
        }
    }

    fun previewSafeWrite() = viewModelScope.launch {
        // Only Success, Failure and Unavailable are handled by name. PermissionRequired,
        // InsufficientPrivilege, TimedOut and Blocked all fall to the generic message.
        diagnosticError.value = null
        when (val result = privileged.previewSafeWrite()) {
            is PrivilegedResult.Success -> safePreview.value = result.value
            is PrivilegedResult.Failure -> diagnosticError.value = result.userMessage
            is PrivilegedResult.Unavailable -> diagnosticError.value = result.reason
            else -> diagnosticError.value = "The safe write preview is unavailable."
        }
    }

    fun confirmSafeWrite() {
        // Without a pending preview, confirming has no effect.
        val preview = safePreview.value ?: return
        if (safeRunning.value) return
        viewModelScope.launch {
            safeRunning.value = true
            // Dropping the preview before the write means the same preview cannot be confirmed
            // twice, and the preview UI closes while the write runs.
            safePreview.value = null
            // Any variant besides Success, Failure and Unavailable is reported with the fixed
            // "blocked" text.
            when (val result = privileged.runSafeWrite(preview)) {
                is PrivilegedResult.Success -> safeReport.value = result.value
                is PrivilegedResult.Failure -> diagnosticError.value = result.userMessage
                is PrivilegedResult.Unavailable -> diagnosticError.value = result.reason
                else -> diagnosticError.value = "The safe write test was blocked."
            }
            safeRunning.value = false
        }
    }
    /**
     * Once the preview is cleared, a later confirmSafeWrite returns early.
     */
    fun cancelSafeWrite() { safePreview.value = null }
    /**
     * This builds the text synchronously from state.value. That value is the last combined state,
     * or the default ShizukuUiState() if nothing has collected the state yet.
     */
    fun exportSanitizedReport() {
        sanitizedReport.value = ShizukuDiagnosticExporter.build(
            appVersion = "1.3.1",
            buildType = "debug",
            androidVersion = Build.VERSION.RELEASE,
            apiLevel = Build.VERSION.SDK_INT,
            manufacturer = Build.MANUFACTURER,
            model = Build.MODEL,
            dependencyVersion = "13.1.5",
            state = state.value.connectionState,
            diagnostics = state.value.diagnostics,
            timestamp = System.currentTimeMillis(),
        )
    }
}
