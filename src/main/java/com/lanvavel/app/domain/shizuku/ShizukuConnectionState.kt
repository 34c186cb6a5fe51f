/*
 * Models each stage of a Shizuku connection as one closed set of states. Stages without data are
 * singleton objects, while Ready, UnsupportedVersion, IncompatibleEnvironment and Error carry the
 * details a consumer needs.
 */
package com.lanvavel.app.domain.shizuku

/**
 * Because the interface is sealed, a when expression over these states can be exhaustive without
 * an else branch.
 */
sealed interface ShizukuConnectionState {
    data object Checking : ShizukuConnectionState
    data object NotInstalled : ShizukuConnectionState
    data object InstalledButNotRunning : ShizukuConnectionState
    data object BinderAvailable : ShizukuConnectionState
    data object BinderUnavailable : ShizukuConnectionState
    data object PermissionNotRequested : ShizukuConnectionState
    data object PermissionRequesting : ShizukuConnectionState
    data object PermissionDenied : ShizukuConnectionState
    data object PermissionDeniedPermanently : ShizukuConnectionState
    /**
     * Ready is the only state that holds the identity and the server versions.
     */
    data class Ready(
        val identity: ShizukuIdentity,
        val serverVersion: Int?,
        val serverPatchVersion: Int?,
        val lastConnectedAt: Long,
    ) : ShizukuConnectionState
    data object ServiceDisconnected : ShizukuConnectionState
    data object ServiceDied : ShizukuConnectionState
    data class UnsupportedVersion(val serverVersion: Int?) : ShizukuConnectionState
    data class IncompatibleEnvironment(val reason: String) : ShizukuConnectionState
    data class Error(val error: ShizukuError) : ShizukuConnectionState
}
