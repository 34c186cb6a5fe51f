/*
 * Starts and stops the foreground ActiveBoostService and posts an ongoing notification while a
 * profile's temporary settings are in effect. show hands the profile and optional game name to the
 * service and registers the low-importance channel. It then posts the notification: tapping it or
 * its first action opens MainActivity, and its second action broadcasts to
 * EmergencyRestoreReceiver. dismiss cancels the notification by its fixed ID and stops the
 * service.
 */
package com.lanvavel.app.core

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.lanvavel.app.MainActivity
import com.lanvavel.app.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OptimizationNotificationController @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * The non-null assertion makes construction throw if the system returns no
     * NotificationManager.
     */
    private val manager = context.getSystemService(NotificationManager::class.java)!!

    fun show(profileName: String, gameName: String?) {
        ContextCompat.startForegroundService(context, Intent(context, ActiveBoostService::class.java).apply {
            putExtra(ActiveBoostService.EXTRA_PROFILE, profileName)
            putExtra(ActiveBoostService.EXTRA_GAME, gameName)
        })
        // Android accepts creating an existing channel again, so calling this on every show is
        // harmless, and the user's importance setting for the channel is kept.
        manager.createNotificationChannel(
            NotificationChannel(
                CHANNEL,
                "Active Lanvavel profiles",
                NotificationManager.IMPORTANCE_LOW
            ).apply {
                description = "Shown only while Lanvavel has temporary settings to restore."
            }
        )
        // Both PendingIntents use request code 0 but are different kinds (activity and broadcast),
        // so they do not collide, and FLAG_UPDATE_CURRENT refreshes an existing one.
        val open = PendingIntent.getActivity(
            context,
            0,
            Intent(context, MainActivity::class.java),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val restore = PendingIntent.getBroadcast(
            context,
            0,
            Intent(context, EmergencyRestoreReceiver::class.java),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val notification = NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(R.drawable.lanvavel_logo)
            .setContentTitle("Lanvavel profile active")
            .setContentText("$profileName is active${gameName?.let { " for $it" }.orEmpty()}.")
            .setContentIntent(open)
            .addAction(0, "Open Lanvavel", open)
            .addAction(0, "Restore now", restore)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .build()
        // The fixed ID means a repeated show replaces the earlier notification instead of adding
        // another, and setOnlyAlertOnce keeps the update silent.
        manager.notify(ID, notification)
    }

    fun dismiss() {
        manager.cancel(ID)
        context.stopService(Intent(context, ActiveBoostService::class.java))
    }
    private companion object { const val CHANNEL = "active_optimization"; const val ID = 5105 }
}
