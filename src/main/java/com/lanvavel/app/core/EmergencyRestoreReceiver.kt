package com.lanvavel.app.core

import android.content.Context
import android.content.Intent
import com.lanvavel.app.domain.repository.OptimizationRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EmergencyRestoreReceiver : Hilt_EmergencyRestoreReceiver() {

    @Inject
    lateinit var repository: OptimizationRepository
    @Inject lateinit var notifications: OptimizationNotificationController

    @Inject
    @Named("application")
    lateinit var scope: CoroutineScope

    override fun onReceive(context: Context, intent: Intent) {
        // The Hilt base injects the fields above.
        super.onReceive(context, intent)
        // goAsync keeps the broadcast pending after onReceive returns. The finally block
        // guarantees finish() runs even if restoring throws.
        val result = goAsync()

        scope.launch {
            try {
                // Runs only if every restore succeeded. A failure or a thrown error leaves the
                // notification showing.
                if (repository.restoreAll().all { it.isSuccess }) notifications.dismiss()
            } finally {
                result.finish()
            }
        }
    }
}
