// Stand-in for the Shizuku server app (moe.shizuku.privileged.api), which can't run here: an in-process IShizukuService binder.
package com.lanvavel.stubs

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.IBinder
import java.io.File
import moe.shizuku.server.IRemoteProcess
import moe.shizuku.server.IShizukuApplication
import moe.shizuku.server.IShizukuService
import moe.shizuku.server.IShizukuServiceConnection
import org.robolectric.Shadows.shadowOf
import rikka.shizuku.Shizuku
import rikka.shizuku.ShizukuApiConstants as C

/**
 * install() puts the Shizuku package in Robolectric's package manager, seeds the device-command store
 * (stubs/bin reads and writes it) and hands the server binder to the Shizuku API the way the server
 * app's provider does. The server runs as shell (uid 2000) and grants permission when asked.
 */
object ShizukuStandIn {
    const val PACKAGE = "moe.shizuku.privileged.api"
    val store = File(System.getenv("SHIZUKU_STAND_IN_STORE") ?: "${System.getenv("TMPDIR") ?: "/tmp"}/shizuku-stand-in.store")

    fun install(context: Context) {
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = PACKAGE
            versionName = "13.5.4"
            applicationInfo = ApplicationInfo().apply { packageName = PACKAGE }
        })
        store.writeText(listOf("window_animation_scale", "transition_animation_scale", "animator_duration_scale").joinToString("") { "global/$it=1.0\n" })
        Shizuku.onBinderReceived(Server(), context.packageName)
    }

    /** A value of the store, e.g. read("global/window_animation_scale"). */
    fun read(key: String): String? = store.readLines().lastOrNull { it.startsWith("$key=") }?.substringAfter('=')

    private class Server : IShizukuService.Stub() {
        private var application: IShizukuApplication? = null
        @Volatile private var granted = false
        private val services = mutableMapOf<String, IBinder>()

        override fun getVersion() = C.SERVER_VERSION
        override fun getUid() = 2000
        override fun checkSelfPermission() = granted
        override fun shouldShowRequestPermissionRationale() = false
        override fun getSELinuxContext() = "u:r:shell:s0"

        override fun attachApplication(application: IShizukuApplication?, args: Bundle?) {
            this.application = application
            application?.bindApplication(Bundle().apply {
                putInt(C.BIND_APPLICATION_SERVER_UID, getUid())
                putInt(C.BIND_APPLICATION_SERVER_VERSION, getVersion())
                putInt(C.BIND_APPLICATION_SERVER_PATCH_VERSION, C.SERVER_PATCH_VERSION)
                putString(C.BIND_APPLICATION_SERVER_SECONTEXT, getSELinuxContext())
                putBoolean(C.BIND_APPLICATION_PERMISSION_GRANTED, granted)
                putBoolean(C.BIND_APPLICATION_SHOULD_SHOW_REQUEST_PERMISSION_RATIONALE, false)
            })
        }

        // The user answers "Allow" in the server's permission dialog.
        override fun requestPermission(requestCode: Int) {
            // This stub grants at once, and no user can deny, so
            // shouldShowRequestPermissionRationale stays false.
            granted = true
            application?.dispatchRequestPermissionResult(requestCode, Bundle().apply { putBoolean(C.REQUEST_PERMISSION_REPLY_ALLOWED, true) })
        }

        // The server would start the named class in a shell process; here it is created in this process.
        override fun addUserService(connection: IShizukuServiceConnection?, args: Bundle?): Int {
            val component = args?.getParcelable<ComponentName>(C.USER_SERVICE_ARG_COMPONENT) ?: return -1
            val service = services.getOrPut(component.className) {
                Class.forName(component.className, true, javaClass.classLoader).getDeclaredConstructor().newInstance() as IBinder
            }
            connection?.connected(service)
            return 0
        }

        override fun removeUserService(connection: IShizukuServiceConnection?, args: Bundle?): Int {
            args?.getParcelable<ComponentName>(C.USER_SERVICE_ARG_COMPONENT)?.let { services.remove(it.className) }
            return 0
        }

        // Every method from here on throws UnsupportedOperationException in this stub. The real
        // Shizuku server serves these calls; newProcess, for example, starts a remote process.
        override fun checkPermission(permission: String?): Int = throw UnsupportedOperationException()
        override fun newProcess(cmd: Array<out String>?, env: Array<out String>?, dir: String?): IRemoteProcess = throw UnsupportedOperationException()
        override fun getSystemProperty(name: String?, defaultValue: String?): String = throw UnsupportedOperationException()
        override fun setSystemProperty(name: String?, value: String?) = throw UnsupportedOperationException()
        override fun exit() = throw UnsupportedOperationException()
        override fun attachUserService(binder: IBinder?, options: Bundle?) = throw UnsupportedOperationException()
        override fun dispatchPackageChanged(intent: Intent?) = throw UnsupportedOperationException()
        override fun isHidden(uid: Int): Boolean = throw UnsupportedOperationException()
        override fun dispatchPermissionConfirmationResult(requestUid: Int, requestPid: Int, requestCode: Int, data: Bundle?) = throw UnsupportedOperationException()
        override fun getFlagsForUid(uid: Int, mask: Int): Int = throw UnsupportedOperationException()
        override fun updateFlagsForUid(uid: Int, mask: Int, value: Int) = throw UnsupportedOperationException()
    }
}
