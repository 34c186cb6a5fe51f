/*
 * Tracks which package is in the foreground by polling usage events on a background coroutine and
 * publishing the result as a StateFlow. start launches the polling loop unless one is already
 * running, and stop cancels it and resets the state to Disabled; both are synchronized because
 * they share the job field. Each poll checks usage access, reads the last minute of events and
 * keeps the newest foreground move. A failed poll becomes an Error state while the loop keeps
 * going.
 */
package com.lanvavel.app.data.datasource

import android.Manifest
import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Process
import com.lanvavel.app.domain.game.DetectionConfidence
import com.lanvavel.app.domain.game.DetectionSource
import com.lanvavel.app.domain.game.ForegroundDetectionState
import com.lanvavel.app.domain.game.ForegroundObservation
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Polls UsageStatsManager events while started; the last activity brought to the foreground is the
 * observed package. Without the usage-stats app-op the state is PermissionRequired.
 */
@Singleton
class UsageStatsForegroundDetector @Inject constructor(
    @ApplicationContext private val context: Context,
    @Named("application") private val scope: CoroutineScope,
    @Named("io") private val dispatcher: CoroutineDispatcher,
) : ForegroundApplicationDetector {
    /**
     * Begins as Disabled and returns to it on every stop, so Disabled means not polling.
     */
    private val mutableState = MutableStateFlow<ForegroundDetectionState>(ForegroundDetectionState.Disabled)
    override val state: StateFlow<ForegroundDetectionState> = mutableState.asStateFlow()
    private var job: Job? = null

    override fun hasUsageAccess(): Boolean {
        // A missing AppOpsManager counts as no access.
        val appOps = context.getSystemService(AppOpsManager::class.java) ?: return false
        @Suppress("DEPRECATION")
        val mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName)
        // MODE_DEFAULT defers to the permission itself.
        return if (mode == AppOpsManager.MODE_DEFAULT) context.checkCallingOrSelfPermission(Manifest.permission.PACKAGE_USAGE_STATS) == PackageManager.PERMISSION_GRANTED
        else mode == AppOpsManager.MODE_ALLOWED
    }

    @Synchronized
    override fun start() {
        // Calling start while a poll loop runs is a no-op, so only one loop exists at a time.
        if (job?.isActive == true) return
        mutableState.value = ForegroundDetectionState.Checking
        job = scope.launch(dispatcher) {
            while (isActive) {
                // Exceptions from poll are turned into an Error state instead of ending the loop,
                // so a later poll can recover.
                mutableState.value = runCatching { poll() }.getOrElse { ForegroundDetectionState.Error(it.message ?: "Usage stats query failed") }
                delay(POLL_INTERVAL_MS)
            }
        }
    }

    @Synchronized
    override fun stop() {
        job?.cancel(); job = null
        mutableState.value = ForegroundDetectionState.Disabled
    }

    /**
     * With no foreground event in the window the previous state is kept, so a game that stays in
     * front stays observed.
     */
    private fun poll(): ForegroundDetectionState {
        // Access is checked on every poll, so revoking it while running moves the state to
        // PermissionRequired at the next tick.
        if (!hasUsageAccess()) return ForegroundDetectionState.PermissionRequired
        val manager = context.getSystemService(UsageStatsManager::class.java) ?: return ForegroundDetectionState.Unavailable("UsageStatsManager is not available")
        val now = System.currentTimeMillis()
        val events = manager.queryEvents(now - WINDOW_MS, now) ?: return mutableState.value
        // One Event instance is refilled by getNextEvent for each event, so values are copied into
        // the observation before the next read.
        val event = UsageEvents.Event()
        var latest: ForegroundObservation? = null
        while (events.hasNextEvent()) {
            events.getNextEvent(event)
            @Suppress("DEPRECATION")
            if (event.eventType == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                // Events are read in order, so each match overwrites the previous one and the
                // newest foreground move wins.
                latest = ForegroundObservation(event.packageName, event.timeStamp, DetectionSource.USAGE_STATS, DetectionConfidence.HIGH)
            }
        }
        // Example: if A moved to the foreground at 10 s and B at 40 s, the state becomes
        // Active(B). If no foreground move falls in the window, an earlier Active stays as it is,
        // and any other earlier state becomes Checking.
        return latest?.let { ForegroundDetectionState.Active(it) } ?: mutableState.value.takeIf { it is ForegroundDetectionState.Active }
            ?: ForegroundDetectionState.Checking
    }

    private companion object {
        /**
         * Polling every 2 s against a 60 s look-back window means each poll overlaps the last, so
         * a switch between polls is not missed.
         */
        const val POLL_INTERVAL_MS = 2_000L
        const val WINDOW_MS = 60_000L
    }
}
