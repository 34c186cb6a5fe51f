/*
 * Holds one immutable snapshot of the Shizuku tools screen: connection status, which actions are
 * enabled, and the latest diagnostic and safe-write results with any error or sanitized report
 * text. Being a data class, it is changed through copy and compared field by field.
 */
package com.lanvavel.app.feature.tools

import com.lanvavel.app.domain.privileged.DiagnosticReport
import com.lanvavel.app.domain.privileged.SafeWritePreview
import com.lanvavel.app.domain.privileged.SafeWriteReport
import com.lanvavel.app.domain.shizuku.ShizukuConnectionState
import com.lanvavel.app.domain.shizuku.ShizukuDiagnostics

/**
 * The defaults describe the first check in progress: Checking with isChecking true, every action
 * flag false and no results.
 */
data class ShizukuUiState(
    val connectionState: ShizukuConnectionState = ShizukuConnectionState.Checking,
    val isChecking: Boolean = true,
    val canRequestPermission: Boolean = false,
    val canRunDiagnostic: Boolean = false,
    val identityLabel: String? = null,
    val serverVersion: String? = null,
    val lastDiagnostic: DiagnosticReport? = null,
    val diagnosticRunning: Boolean = false,
    val errorMessage: String? = null,
    val diagnostics: ShizukuDiagnostics = ShizukuDiagnostics(),
    val safeWritePreview: SafeWritePreview? = null,
    val safeWriteReport: SafeWriteReport? = null,
    val safeWriteRunning: Boolean = false,
    /** Sanitized report. */
    val sanitizedReport: String? = null,
)
