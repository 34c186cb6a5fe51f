/*
 * Follows the game session state and, while a session is active or temporarily interrupted,
 * repeatedly samples device readings, publishes the newest snapshot and stores each one under the
 * session id. When the state leaves those two cases, sampling is cancelled, the published snapshot
 * is cleared, and the stored samples of the ended session are summarised into one summary row. The
 * sampling job and active session are written only from the collector coroutine started in init.
 */
package com.lanvavel.app.core

import com.lanvavel.app.data.database.MonitoringDao
import com.lanvavel.app.data.database.MonitoringSampleEntity
import com.lanvavel.app.data.database.SessionSummaryEntity
import com.lanvavel.app.data.datasource.AndroidMonitoringDataSource
import com.lanvavel.app.domain.game.GameSession
import com.lanvavel.app.domain.game.GameSessionState
import com.lanvavel.app.domain.monitoring.MonitoringAnalysis
import com.lanvavel.app.domain.monitoring.MonitoringSnapshot
import com.lanvavel.app.domain.repository.GameSessionRepository
import com.lanvavel.app.domain.repository.SettingsRepository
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
import kotlinx.coroutines.withContext

@Singleton
class PerformanceMonitoringManager @Inject constructor(
    sessions: GameSessionRepository,
    private val source: AndroidMonitoringDataSource,
    private val dao: MonitoringDao,
    private val settings: SettingsRepository,
    @Named("application") scope: CoroutineScope,
    @Named("io") private val dispatcher: CoroutineDispatcher,
) {

    private val mutableLatest = MutableStateFlow<MonitoringSnapshot?>(null)
    val latest: StateFlow<MonitoringSnapshot?> = mutableLatest.asStateFlow()
    /**
     * Live sampling loop; null or finished means no loop is running.
     */
    private var sampling: Job? = null
    /**
     * Session being sampled, kept so it can still be summarised once the state no longer carries
     * it.
     */
    private var activeSession: GameSession? = null

    init {
        scope.launch {
            sessions.state.collect { state ->
                val session = when (state) {
                    is GameSessionState.Active -> state.session
                    is GameSessionState.TemporarilyInterrupted -> state.session
                    else -> null
                }
                // Any other state ends the session: the loop is stopped before the summary is
                // built, and the current time is used as the end time.
                if (session == null) {
                    sampling?.cancel(); sampling = null; mutableLatest.value = null
                    activeSession?.let { finish(it, System.currentTimeMillis()) }
                    activeSession = null
                } else if (sampling?.isActive != true) {
                    activeSession = session
                    sampling = launch { sample(session) }
                }
            }
        }
    }

    /**
     * Runs on the io dispatcher until the job is cancelled; settings are re-read on each pass, so
     * a changed interval or network test flag applies from the next sample.
     */
    private suspend fun sample(session: GameSession) = withContext(dispatcher) {
        while (isActive) {
            val currentSettings = settings.settings.value
            val snapshot = source.snapshot(testNetwork = currentSettings.monitoringNetworkTestsEnabled)
            mutableLatest.value = snapshot
            dao.insertSample(snapshot.toEntity(session.id))
            // Interval is clamped to 5..60 seconds
            delay(currentSettings.monitoringSampleIntervalSeconds.coerceIn(5, 60) * 1000L)
        }
    }

    suspend fun finish(session: GameSession, endedAt: Long) = withContext(dispatcher) {
        val samples = dao.samples(session.id)
        // A session with no stored samples gets no summary row.
        if (samples.isEmpty()) return@withContext
        val thermalStatuses = samples.mapNotNull { it.thermalStatus }
        val latencies = samples.mapNotNull { it.latencyMs }
        val latencyStats = MonitoringAnalysis.summarize(latencies)
        // Counts samples whose stored pressure name is anything but NORMAL.
        val lowMemory = samples.count { it.memoryPressure != "NORMAL" }
        val condition = MonitoringAnalysis.condition(thermalStatuses.maxOrNull(), lowMemory, latencyStats?.p95, samples.size)
        // Data quality is GOOD from six samples up, else LIMITED. Battery drop is the first
        // reading minus the last, so 80 and 72 give 8, and it is null if either reading is
        // missing. Recommendations are joined one per line.
        dao.upsertSummary(SessionSummaryEntity(session.id, session.packageName, endedAt, samples.size, condition.name,
            if (samples.size >= 6) "GOOD" else "LIMITED", samples.first().batteryPercent, samples.last().batteryPercent,
            samples.first().batteryPercent?.let { first -> samples.last().batteryPercent?.let { last -> first - last } },
            samples.mapNotNull { it.batteryTemperatureC }.maxOrNull(), thermalStatuses.maxOrNull(), lowMemory,
            latencyStats?.average, latencyStats?.p95, MonitoringAnalysis.jitter(latencies),
            MonitoringAnalysis.recommendations(condition, thermalStatuses.maxOrNull(), lowMemory, latencyStats?.p95).joinToString("\n")))
    }

    companion object { const val SAMPLE_INTERVAL_MS = 5_000L }
}

/**
 * Unwraps each reading's value for storage, and keeps memory pressure as its enum name, which
 * finish compares against NORMAL.
 */
private fun MonitoringSnapshot.toEntity(sessionId: String): MonitoringSampleEntity =
    MonitoringSampleEntity(
        sessionId = sessionId,
        capturedAt = timestamp,
        batteryPercent = batteryPercent.value,
        batteryTemperatureC = batteryTemperatureC.value,
        batteryCurrentMa = batteryCurrentMa.value,
        thermalStatus = thermalStatus.value,
        availableMemoryMb = availableMemoryMb.value,
        memoryPressure = memoryPressure.name,
        freeStorageMb = freeStorageMb.value,
        networkType = networkType,
        networkValidated = networkValidated,
        networkMetered = networkMetered,
        latencyMs = latencyMs.value
    )
