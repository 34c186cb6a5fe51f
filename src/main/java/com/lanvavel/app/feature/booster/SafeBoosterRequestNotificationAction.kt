/*
 * Callback that requests the POST_NOTIFICATIONS permission through the supplied launcher, whose
 * own result callback receives the outcome.
 */
package com.lanvavel.app.feature.booster

import android.Manifest
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher

internal class SafeBoosterRequestNotificationAction(
    private val notificationPermission: ManagedActivityResultLauncher<String, Boolean>
) : () -> Unit {
    override fun invoke() {
            // The permission is requested only on Android 13 and later, so older versions launch
            // nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                notificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
}
