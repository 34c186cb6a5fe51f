/*
 * Immutable record of Shizuku connection health: installation, binder and permission status,
 * service details, timestamps, counters and last error code, with defaults describing an unknown,
 * disconnected state.
 */
package com.lanvavel.app.domain.shizuku

data class ShizukuDiagnostics(
    val installation: ShizukuInstallation = ShizukuInstallation.UNKNOWN,
    val binderAlive: Boolean = false,
    val permissionGranted: Boolean = false,
    val serviceUid: Int? = null,
    val managerVersion: String? = null,
    val lastBinderReceivedAt: Long? = null,
    val lastBinderDeathAt: Long? = null,
    val lastPermissionResult: String? = null,
    val listenerRegistrationCount: Int = 0,
    val reconnectCount: Int = 0,
    val lastErrorCode: String? = null
)
