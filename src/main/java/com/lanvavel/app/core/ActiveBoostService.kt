/*
 * Foreground service that keeps an ongoing, low-importance notification showing while a boost is
 * active. Each start command reads the profile and game extras, makes sure the channel exists, and
 * posts the notification. The notification has an Open action that launches MainActivity and a
 * Restore action that broadcasts to EmergencyRestoreReceiver. The notification is removed when the
 * service is destroyed.
 */
package com.lanvavel.app.core

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.lanvavel.app.MainActivity
import com.lanvavel.app.R

class ActiveBoostService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A missing intent or extra falls back to the Smart profile, and a missing game shows as
        // Game in the text.
        val profile = intent?.getStringExtra(EXTRA_PROFILE) ?: "Smart"
        val game = intent?.getStringExtra(EXTRA_GAME)
        createChannel()
        val open = PendingIntent.getActivity(
            this,
            0,
            Intent(this, MainActivity::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val restore = PendingIntent.getBroadcast(
            this,
            0,
            Intent(this, EmergencyRestoreReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(this, CHANNEL)
            .setSmallIcon(R.drawable.lanvavel_logo)
            .setContentTitle("Lanvavel Boost Active")
            .setContentText("${game ?: "Game"} · $profile mode")
            .setContentIntent(open)
            .addAction(0, "Open", open)
            .addAction(0, "Restore", restore)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .build()
        startForeground(ID, notification)
        // If the process is killed, the system does not recreate the service, so the notification
        // does not come back on its own.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        stopForeground(STOP_FOREGROUND_REMOVE)
        super.onDestroy()
    }

    private fun createChannel() {
        val manager = getSystemService(NotificationManager::class.java)!!
        val channel = NotificationChannel(
            CHANNEL,
            "Active game boost",
            NotificationManager.IMPORTANCE_LOW
        ).apply {
            description = "Visible only while verified temporary Lanvavel changes are active."
        }
        // Re-creating an existing channel ID has no effect, so calling this on every start is
        // fine.
        manager.createNotificationChannel(channel)
    }

    companion object {
        const val ID = 5106
        const val CHANNEL = "active_boost"
        const val EXTRA_PROFILE = "profile"
        const val EXTRA_GAME = "game"
    }
}
