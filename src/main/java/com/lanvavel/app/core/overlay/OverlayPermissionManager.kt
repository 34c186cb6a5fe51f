package com.lanvavel.app.core.overlay

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OverlayPermissionManager @Inject constructor(@ApplicationContext private val context: Context) {
    fun isGranted(): Boolean = Settings.canDrawOverlays(context)
    fun settingsIntent(): Intent = Intent(
        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
        Uri.parse("package:" + context.packageName)
    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
