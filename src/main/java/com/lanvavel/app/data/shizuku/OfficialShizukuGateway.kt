/*
 * Implements ShizukuGateway on the Shizuku library and the package manager. Status, permission and
 * listener calls go straight to static Shizuku methods, and installation and manager-version
 * checks read package info. Every settings and game-mode call first obtains an
 * IShizukuSafeSettingsService proxy from userService() and then makes the remote call, so any of
 * them can throw RemoteException, InterruptedException or IllegalStateException. Because the class
 * is a singleton, every caller shares the one cached proxy.
 */
package com.lanvavel.app.data.shizuku

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import com.lanvavel.app.BuildConfig
import com.lanvavel.app.domain.shizuku.ShizukuIdentity
import com.lanvavel.app.shizuku.IShizukuSafeSettingsService
import com.lanvavel.app.shizuku.ShizukuSafeSettingsService
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import rikka.shizuku.Shizuku

@Singleton
class OfficialShizukuGateway @Inject constructor(
    @ApplicationContext private val context: Context,
) : ShizukuGateway {
    @Volatile
    private var safeService: IShizukuSafeSettingsService? = null
    /**
     * getPackageInfo throws when the package is absent, so runCatching turns a missing Shizuku
     * manager into false rather than an exception.
     */
    override fun isInstalled() = runCatching {
        context.packageManager.getPackageInfo(SHIZUKU_PACKAGE, 0)
    }.isSuccess
    override fun pingBinder() = Shizuku.pingBinder()
    override fun isPreV11() = Shizuku.isPreV11()
    override fun checkPermission() = Shizuku.checkSelfPermission()
    override fun shouldShowRationale() = Shizuku.shouldShowRequestPermissionRationale()
    override fun requestPermission(requestCode: Int) = Shizuku.requestPermission(requestCode)
    override fun uid() = Shizuku.getUid()
    override fun version() = Shizuku.getVersion()
    /**
     * Shizuku reports -1 until the binder is received; that is returned as null.
     */
    override fun patchVersion(): Int? = Shizuku.getServerPatchVersion().takeIf { it >= 0 }
    override fun serverVersion() = ShizukuServerVersion(version(), patchVersion())
    /**
     * Maps the Shizuku server's uid: 0 gives ROOT, 2000 gives ADB, and any other value, such as
     * 10123, gives UNKNOWN.
     */
    override fun authoritativeIdentity() = when (uid()) {
        ROOT_UID -> ShizukuIdentity.ROOT
        SHELL_UID -> ShizukuIdentity.ADB
        else -> ShizukuIdentity.UNKNOWN
    }
    /**
     * Null both when the manager package is missing and when its versionName is null.
     */
    override fun managerVersion() = runCatching {
        context.packageManager.getPackageInfo(SHIZUKU_PACKAGE, 0).versionName
    }.getOrNull()
    override fun suiAvailable() = runCatching {
        context.packageManager.getPackageInfo(SUI_PACKAGE, 0)
    }.isSuccess

    override fun readWindowAnimationScale(): String = userService().readWindowAnimationScale()

    override fun writeWindowAnimationScale(value: String): String {
        // Only these two literal strings pass. "0.75" or "1" throws IllegalArgumentException here,
        // before any service is bound.
        require(value in setOf("0.5", "1.0")) { "Unapproved animation scale" }
        return userService().writeWindowAnimationScale(value)
    }

    @Throws(RemoteException::class, InterruptedException::class)
    override fun readAnimationScales(): String = userService().readAnimationScales()

    @Throws(RemoteException::class, InterruptedException::class)
    override fun writeAnimationScales(values: String): String =
        userService().writeAnimationScales(values)

    @Throws(RemoteException::class, InterruptedException::class)
    override fun listGameModes(packageName: String): String =
        userService().listGameModes(packageName)

    @Throws(RemoteException::class, InterruptedException::class)
    override fun setGameMode(packageName: String, mode: String): String =
        userService().setGameMode(packageName, mode)

    @Throws(RemoteException::class, InterruptedException::class)
    override fun readGameInterventions(packageName: String): String =
        userService().readGameInterventions(packageName)

    @Throws(RemoteException::class, InterruptedException::class)
    override fun writeGameInterventions(packageName: String, config: String): String =
        userService().writeGameInterventions(packageName, config)

    // Reuses a live service binder, otherwise binds the user service and waits up to 3 seconds for it.
    @Throws(InterruptedException::class)
    private fun userService(): IShizukuSafeSettingsService {
        // The isBinderAlive check drops a proxy whose remote process has died, even if
        // onServiceDisconnected has not cleared the field yet.
        safeService?.takeIf { it.asBinder().isBinderAlive }?.let { return it }
        // Each bind gets its own latch. onServiceConnected stores the proxy before counting down,
        // so the read after await sees it.
        val connected = CountDownLatch(1)
        val connection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
                safeService = IShizukuSafeSettingsService.Stub.asInterface(binder)
                connected.countDown()
            }
            // Clearing the field makes the next call bind again instead of using a dead proxy.
            override fun onServiceDisconnected(name: ComponentName?) {
                safeService = null
            }
        }
        // The process name gets the safe_settings suffix, and debuggable follows
        // BuildConfig.DEBUG.
        val args = Shizuku.UserServiceArgs(
            ComponentName(context, ShizukuSafeSettingsService::class.java),
        ).processNameSuffix("safe_settings").daemon(false).debuggable(BuildConfig.DEBUG).version(4)
        Shizuku.bindUserService(args, connection)
        // await returns false after three seconds without a connection, and check turns that into
        // an IllegalStateException. An interrupt while waiting surfaces as InterruptedException.
        check(connected.await(3, TimeUnit.SECONDS)) { "Safe settings service timed out" }
        // Re-reads the field, so a disconnect that lands between the callback and this line yields
        // the unavailable error.
        return safeService ?: throw IllegalStateException("Safe settings service unavailable")
    }
    /**
     * The sticky variant also calls the listener at once when the binder has already been
     * received.
     */
    override fun addBinderReceived(listener: Shizuku.OnBinderReceivedListener) =
        Shizuku.addBinderReceivedListenerSticky(listener)

    override fun removeBinderReceived(listener: Shizuku.OnBinderReceivedListener) {
        Shizuku.removeBinderReceivedListener(listener) }
    override fun addBinderDead(listener: Shizuku.OnBinderDeadListener) =
        Shizuku.addBinderDeadListener(listener)
    override fun removeBinderDead(listener: Shizuku.OnBinderDeadListener) {
        Shizuku.removeBinderDeadListener(listener) }
    override fun addPermissionResult(listener: Shizuku.OnRequestPermissionResultListener) =
        Shizuku.addRequestPermissionResultListener(listener)
    override fun removePermissionResult(listener: Shizuku.OnRequestPermissionResultListener) {
        Shizuku.removeRequestPermissionResultListener(listener) }
    companion object {
        const val PERMISSION_GRANTED = 0
        const val REQUEST_CODE = 50227
        const val ROOT_UID = 0
        const val SHELL_UID = 2000
        const val SHIZUKU_PACKAGE = "moe.shizuku.privileged.api"
        const val SUI_PACKAGE = "rikka.sui"
    }
}
