/*
 * Pure transition function from a ShizukuEvent to the next ShizukuConnectionState. Most events map
 * to a fixed state whatever the current one is; current matters only for PERMISSION_REQUESTED, and
 * readyState only for PERMISSION_GRANTED.
 */
package com.lanvavel.app.domain.shizuku

object ShizukuStateMachine {
    fun reduce(
        current: ShizukuConnectionState,
        event: ShizukuEvent,
        readyState: ShizukuConnectionState.Ready? = null
    ): ShizukuConnectionState = when (event) {
        ShizukuEvent.CHECK_STARTED -> ShizukuConnectionState.Checking
        ShizukuEvent.NOT_INSTALLED -> ShizukuConnectionState.NotInstalled
        ShizukuEvent.BINDER_MISSING -> ShizukuConnectionState.InstalledButNotRunning
        ShizukuEvent.BINDER_RECEIVED -> ShizukuConnectionState.BinderAvailable
        ShizukuEvent.BINDER_DIED -> ShizukuConnectionState.ServiceDied
        ShizukuEvent.PERMISSION_REQUIRED -> ShizukuConnectionState.PermissionNotRequested
        // Returns the existing instance when a request is already in progress, so repeated request
        // events leave the state as it is.
        ShizukuEvent.PERMISSION_REQUESTED ->
            if (current is ShizukuConnectionState.PermissionRequesting) current else ShizukuConnectionState.PermissionRequesting
        // Without a supplied Ready state, a grant falls back to BinderAvailable instead of Ready.
        ShizukuEvent.PERMISSION_GRANTED -> readyState ?: ShizukuConnectionState.BinderAvailable
        ShizukuEvent.PERMISSION_DENIED -> ShizukuConnectionState.PermissionDenied
        ShizukuEvent.PERMISSION_DENIED_PERMANENTLY -> ShizukuConnectionState.PermissionDeniedPermanently
        // The version detail is always null here.
        ShizukuEvent.UNSUPPORTED_VERSION -> ShizukuConnectionState.UnsupportedVersion(null)
    }
}
