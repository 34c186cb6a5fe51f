/*
 * Maps each Shizuku connection state to the label, description and colour the UI shows for it. The
 * private constructor means every instance comes from of(), whose when expression has no else
 * branch, so a new ShizukuConnectionState subtype stops compilation until it gets a case. Colours
 * group the states: green when ready, amber while waiting on the service or the user, grey when
 * Shizuku is not installed or not running, and red for failures.
 */
package com.lanvavel.app

import androidx.compose.ui.graphics.Color
import com.lanvavel.app.domain.shizuku.ShizukuConnectionState

/**
 * Label, description and colour for one Shizuku state. The constructor is private; of() makes one.
 */
internal data class ShizukuPresentation private constructor(val label: String, val description: String, val color: Color) {
    companion object {
        /**
         * ARGB literals; the leading 0xFF makes each colour fully opaque.
         */
        private val Good = Color(0xFF4CAF50)
        private val Wait = Color(0xFFFFC107)
        private val Bad = Color(0xFFF44336)
        private val Idle = Color(0xFF9E9E9E)

        /**
         * Ready, UnsupportedVersion, IncompatibleEnvironment and Error carry data, so their text
         * is built from the state: a null server version reads as unknown, and Error joins its
         * explanation and suggested action with a space.
         */
        fun of(state: ShizukuConnectionState): ShizukuPresentation = when (state) {
            ShizukuConnectionState.Checking -> ShizukuPresentation("Checking", "Looking for the Shizuku service.", Wait)
            ShizukuConnectionState.NotInstalled -> ShizukuPresentation("Not installed", "Shizuku is not installed on this device.", Idle)
            ShizukuConnectionState.InstalledButNotRunning -> ShizukuPresentation("Not running", "Shizuku is installed but its service is not running. Start it in the Shizuku app.", Idle)
            // Amber rather than green, because permission has not yet been confirmed at this
            // point.
            ShizukuConnectionState.BinderAvailable -> ShizukuPresentation("Connected", "The Shizuku service answered; checking permission.", Wait)
            ShizukuConnectionState.BinderUnavailable -> ShizukuPresentation("Unavailable", "The Shizuku service did not answer.", Bad)
            ShizukuConnectionState.PermissionNotRequested -> ShizukuPresentation("Permission needed", "Allow Lanvavel in Shizuku's permission dialog.", Wait)
            ShizukuConnectionState.PermissionRequesting -> ShizukuPresentation("Waiting for permission", "Answer the Shizuku permission dialog.", Wait)
            ShizukuConnectionState.PermissionDenied -> ShizukuPresentation("Permission denied", "Shizuku permission was denied. You can ask again.", Bad)
            ShizukuConnectionState.PermissionDeniedPermanently -> ShizukuPresentation("Permission denied permanently", "Allow Lanvavel in the Shizuku app's list of authorized apps.", Bad)
            is ShizukuConnectionState.Ready -> ShizukuPresentation("Ready", "Shizuku is running with ${state.identity.name} identity.", Good)
            ShizukuConnectionState.ServiceDisconnected -> ShizukuPresentation("Disconnected", "The Shizuku service disconnected.", Bad)
            ShizukuConnectionState.ServiceDied -> ShizukuPresentation("Service stopped", "The Shizuku service stopped. Restart it in the Shizuku app.", Bad)
            is ShizukuConnectionState.UnsupportedVersion -> ShizukuPresentation("Unsupported version", "Shizuku server version ${state.serverVersion ?: "unknown"} is too old. Update Shizuku.", Bad)
            is ShizukuConnectionState.IncompatibleEnvironment -> ShizukuPresentation("Incompatible", state.reason, Bad)
            is ShizukuConnectionState.Error -> ShizukuPresentation(state.error.title, "${state.error.explanation} ${state.error.suggestedAction}", Bad)
        }
    }
}
