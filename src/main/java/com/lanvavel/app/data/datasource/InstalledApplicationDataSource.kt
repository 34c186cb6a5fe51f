/*
 * Lists, looks up, checks and starts launchable applications through PackageManager, and reports
 * package changes through a broadcast receiver. Both list queries resolve MAIN/LAUNCHER activities
 * and pass each hit through toInstalledApp, which reads the full PackageInfo and sorts the app
 * into an AppCategory. Lookups that fail are absorbed as null, false or a failed Result rather
 * than thrown, so callers never see PackageManager exceptions.
 */
package com.lanvavel.app.data.datasource

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import androidx.core.content.ContextCompat
import androidx.core.content.pm.PackageInfoCompat
import com.lanvavel.app.domain.game.AppCategory
import com.lanvavel.app.domain.game.InstalledApp
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Reads launchable applications from PackageManager; only apps with a MAIN/LAUNCHER activity are listed.
 */
@Suppress("DEPRECATION")
class InstalledApplicationDataSource @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    private val packageManager: PackageManager get() = context.packageManager

    /**
     * One app can expose several launcher activities, so distinctBy keeps only the first
     * ResolveInfo per package. Our own package is dropped, apps that fail conversion vanish via
     * mapNotNull, and sorting on the lowercased label makes "apple" and "Zebra" order
     * alphabetically.
     */
    fun queryLaunchableApplications(): List<InstalledApp> =
        packageManager.queryIntentActivities(launcherIntent(), 0)
            .distinctBy { it.activityInfo.packageName }
            .filter { it.activityInfo.packageName != context.packageName }
            .mapNotNull { toInstalledApp(it) }
            .sortedBy { it.label.lowercase() }

    /**
     * Returns null when the package has no launcher activity, is not installed, or fails
     * conversion.
     */
    fun queryLaunchableApplication(packageName: String): InstalledApp? =
        packageManager.queryIntentActivities(launcherIntent().setPackage(packageName), 0).firstOrNull()?.let { toInstalledApp(it) }

    /**
     * getApplicationInfo throws for an unknown package, so success means installed, whether or not
     * the app is launchable.
     */
    fun isInstalled(packageName: String): Boolean =
        runCatching { packageManager.getApplicationInfo(packageName, 0) }.isSuccess

    fun contextForCache(): Context = context

    /**
     * The intent is started from the application context rather than an Activity, so
     * FLAG_ACTIVITY_NEW_TASK is required; a missing launch intent or a start failure comes back as
     * Result.failure.
     */
    fun launch(packageName: String): Result<Unit> = runCatching {
        val intent = packageManager.getLaunchIntentForPackage(packageName) ?: error("No launcher activity for $packageName")
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * The callback runs on the main thread for every added, removed, replaced or changed package.
     */
    fun registerPackageChanges(onChange: (String) -> Unit) {
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_PACKAGE_ADDED); addAction(Intent.ACTION_PACKAGE_REMOVED)
            addAction(Intent.ACTION_PACKAGE_REPLACED); addAction(Intent.ACTION_PACKAGE_CHANGED)
            // Package broadcasts carry a package: URI, so without this scheme the filter would
            // match none of them.
            addDataScheme("package")
        }
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // The scheme-specific part of the package: URI is the package name handed to
                // onChange.
                intent.data?.schemeSpecificPart?.let(onChange)
            }
        }
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    private fun launcherIntent() = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)

    /**
     * GET_META_DATA fills applicationInfo.metaData for metadataKeys, and the resolved activity's
     * ApplicationInfo is the fallback when PackageInfo has none. Any exception yields null.
     */
    private fun toInstalledApp(resolve: ResolveInfo): InstalledApp? = runCatching {
        val packageName = resolve.activityInfo.packageName
        val info = packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA)
        val app = info.applicationInfo ?: resolve.activityInfo.applicationInfo
        InstalledApp(
            packageName = packageName,
            label = app.loadLabel(packageManager).toString(),
            versionName = info.versionName,
            versionCode = PackageInfoCompat.getLongVersionCode(info),
            firstInstallTime = info.firstInstallTime,
            lastUpdateTime = info.lastUpdateTime,
            isSystemApp = app.flags and (ApplicationInfo.FLAG_SYSTEM or ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0,
            isLaunchable = true,
            detectedCategory = category(app),
            metadataKeys = app.metaData?.keySet().orEmpty(),
        )
    }.getOrNull()

    private fun category(app: ApplicationInfo): AppCategory = when {
        // The game test comes first, so the FLAG_IS_GAME flag marks a game even when its category
        // says otherwise; category values not listed here fall to OTHER.
        app.category == ApplicationInfo.CATEGORY_GAME || app.flags and ApplicationInfo.FLAG_IS_GAME != 0 -> AppCategory.GAME
        app.category == ApplicationInfo.CATEGORY_AUDIO -> AppCategory.AUDIO
        app.category == ApplicationInfo.CATEGORY_VIDEO -> AppCategory.VIDEO
        app.category == ApplicationInfo.CATEGORY_SOCIAL -> AppCategory.SOCIAL
        app.category == ApplicationInfo.CATEGORY_PRODUCTIVITY -> AppCategory.PRODUCTIVITY
        app.category == ApplicationInfo.CATEGORY_UNDEFINED -> AppCategory.UNDEFINED
        else -> AppCategory.OTHER
    }
}
