/*
 * Declares the operations the app uses to reach Shizuku. They cover status and permission queries,
 * server and manager version reads, string-in, string-out calls for animation scales and
 * per-package game modes and interventions, and add/remove pairs for binder and permission
 * listeners.
 */
package com.lanvavel.app.data.shizuku

import android.os.RemoteException
import com.lanvavel.app.domain.shizuku.ShizukuIdentity
import rikka.shizuku.Shizuku

interface ShizukuGateway {
    fun isInstalled(): Boolean
    fun pingBinder(): Boolean
    fun isPreV11(): Boolean
    fun checkPermission(): Int
    fun shouldShowRationale(): Boolean
    fun requestPermission(requestCode: Int)
    fun uid(): Int
    fun version(): Int
    /**
     * Null means unknown.
     */
    fun patchVersion(): Int?
    fun serverVersion(): ShizukuServerVersion
    /**
     * Identity from the service uid: root, adb shell, or UNKNOWN.
     */
    fun authoritativeIdentity(): ShizukuIdentity
    fun managerVersion(): String?
    fun suiAvailable(): Boolean
    fun readWindowAnimationScale(): String
    fun writeWindowAnimationScale(value: String): String
    @Throws(RemoteException::class, InterruptedException::class)
    fun readAnimationScales(): String
    @Throws(RemoteException::class, InterruptedException::class)
    fun writeAnimationScales(values: String): String
    @Throws(RemoteException::class, InterruptedException::class)
    fun listGameModes(packageName: String): String
    @Throws(RemoteException::class, InterruptedException::class)
    fun setGameMode(packageName: String, mode: String): String
    @Throws(RemoteException::class, InterruptedException::class)
    fun readGameInterventions(packageName: String): String
    @Throws(RemoteException::class, InterruptedException::class)
    fun writeGameInterventions(packageName: String, config: String): String
    /**
     * Listeners are removed by the same instance that was passed to the matching add method.
     */
    fun addBinderReceived(listener: Shizuku.OnBinderReceivedListener)
    fun removeBinderReceived(listener: Shizuku.OnBinderReceivedListener)
    fun addBinderDead(listener: Shizuku.OnBinderDeadListener)
    fun removeBinderDead(listener: Shizuku.OnBinderDeadListener)
    fun addPermissionResult(listener: Shizuku.OnRequestPermissionResultListener)
    fun removePermissionResult(listener: Shizuku.OnRequestPermissionResultListener)
}

/**
 * serverPatchVersion is null while the patch level is unknown. OfficialShizukuGateway builds this
 * from version() and patchVersion().
 */
data class ShizukuServerVersion(val serverVersion: Int, val serverPatchVersion: Int?)
