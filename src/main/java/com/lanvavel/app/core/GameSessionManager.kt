/*
 * Runs game play sessions as a state machine published through state, fed either by foreground-app
 * observations or by manual start and end calls. With automatic tracking on, each detector
 * observation goes to handleObservation, which moves between Idle, Candidate, Active and
 * TemporarilyInterrupted using a single delayed transition job. A game must stay in front for a
 * start debounce before its session starts, and an active session survives a grace period away.
 * Starting writes a session row and an active-session marker through GameDao; ending updates the
 * row and clears the marker; recover rebuilds Active from a fresh marker.
 */
package com.lanvavel.app.core

import com.lanvavel.app.data.database.ActiveGameSessionEntity
import com.lanvavel.app.data.database.GameDao
import com.lanvavel.app.data.database.GameSessionEntity
import com.lanvavel.app.data.datasource.ForegroundApplicationDetector
import com.lanvavel.app.domain.game.ForegroundDetectionState
import com.lanvavel.app.domain.game.ForegroundObservation
import com.lanvavel.app.domain.game.GameLibraryItem
import com.lanvavel.app.domain.game.GameSession
import com.lanvavel.app.domain.game.GameSessionState
import com.lanvavel.app.domain.game.SessionEndReason
import com.lanvavel.app.domain.game.SessionTrackingSource
import com.lanvavel.app.domain.repository.GameLibraryRepository
import com.lanvavel.app.domain.repository.GameSessionRepository
import com.lanvavel.app.domain.repository.LogRepository
import java.util.UUID
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@Singleton
class GameSessionManager @Inject constructor(
    private val detector: ForegroundApplicationDetector,
    private val library: GameLibraryRepository,
    private val dao: GameDao,
    private val logs: LogRepository,
    private val clock: Clock,
    @Named("application") private val scope: CoroutineScope,
    @Named("io") private val dispatcher: CoroutineDispatcher,
) : GameSessionRepository {
    private val mutableState = MutableStateFlow<GameSessionState>(GameSessionState.Disabled)
    override val state: StateFlow<GameSessionState> = mutableState.asStateFlow()
    private var observationJob: Job? = null
    /**
     * Each new transition cancels this job before launching its own, so a stale timer cannot start
     * or end a session after the state has moved on.
     */
    private var transitionJob: Job? = null

    override fun setAutomaticTracking(enabled: Boolean) {
        // Cancelling both first keeps re-enabling from adding a second collector, and stops any
        // pending start or end.
        observationJob?.cancel(); transitionJob?.cancel()
        if (!enabled) {
            // endActive suspends, so it runs in a coroutine; Disabled is set only after any open
            // session has closed with TRACKING_DISABLED.
            detector.stop(); scope.launch { endActive(SessionEndReason.TRACKING_DISABLED); mutableState.value = GameSessionState.Disabled }; return
        }
        detector.start()
        observationJob = scope.launch {
            detector.state.collect { detection ->
                when (detection) {
                    is ForegroundDetectionState.Active -> handleObservation(detection.observation)
                    // handleObservation treats Error like Idle, so once access returns, a new
                    // observation can start tracking again.
                    ForegroundDetectionState.PermissionRequired -> {
                        endActive(SessionEndReason.DETECTION_PERMISSION_LOST)
                        mutableState.value = GameSessionState.Error("Usage Access is required.")
                    }

                    else -> Unit
                }
            }
        }
    }

    internal fun handleObservation(observation: ForegroundObservation) {
        // Matches only a library game that is in front, installed and enabled for detection; the
        // first such entry wins.
        val matching =
            library.games.value.firstOrNull { it.packageName == observation.packageName && it.detectionEnabled && it.installed }
        val current = mutableState.value
        when {
            // From a resting state, a matching game becomes a Candidate. Example: observed at t,
            // at t+3 s (START_DEBOUNCE_MS) the detector is read again, and the session starts only
            // if the same package is still in front; otherwise the state returns to Idle.
            current == GameSessionState.Idle || current == GameSessionState.Disabled || current is GameSessionState.Error -> {
                if (matching != null) {
                    mutableState.value = GameSessionState.Candidate(matching, observation.observedAt)
                    transitionJob?.cancel()
                    transitionJob = scope.launch {
                        delay(START_DEBOUNCE_MS)
                        val stillForeground =
                            (detector.state.value as? ForegroundDetectionState.Active)?.observation?.packageName
                        if (stillForeground == matching.packageName) start(
                            matching,
                            SessionTrackingSource.AUTOMATIC_USAGE_ACCESS
                        ) else mutableState.value = GameSessionState.Idle
                    }
                }
            }

            current is GameSessionState.Active -> when {
                matching?.packageName == current.session.packageName -> Unit
                else -> {
                    // Any other foreground app, game or not, interrupts the session. If the game
                    // has not returned after END_GRACE_MS (15 s), the session ends with
                    // GAME_EXITED, or with ANOTHER_GAME_STARTED followed by a Candidate and, 3 s
                    // later, a new session for the other game.
                    transitionJob?.cancel()
                    mutableState.value =
                        GameSessionState.TemporarilyInterrupted(current.session, clock.now())
                    transitionJob = scope.launch {
                        delay(END_GRACE_MS)
                        val reason =
                            if (matching == null) SessionEndReason.GAME_EXITED else SessionEndReason.ANOTHER_GAME_STARTED
                        endActive(reason)
                        if (matching != null) {
                            mutableState.value = GameSessionState.Candidate(matching, clock.now())
                            delay(START_DEBOUNCE_MS); start(
                            matching,
                            SessionTrackingSource.AUTOMATIC_USAGE_ACCESS
                        )
                        }
                    }
                }
            }

            current is GameSessionState.TemporarilyInterrupted -> {
                // The game returning within the grace period cancels the pending end and resumes
                // the same session, flagged as interrupted; any other app leaves the timer
                // running.
                if (matching?.packageName == current.session.packageName) {
                    transitionJob?.cancel(); mutableState.value =
                        GameSessionState.Active(current.session.copy(wasInterrupted = true))
                }
            }

            // A candidate is dropped as soon as any other package is observed, and its pending
            // start is cancelled.
            current is GameSessionState.Candidate -> if (matching?.packageName != current.game.packageName) {
                transitionJob?.cancel(); mutableState.value = GameSessionState.Idle
            }
        }
    }

    /**
     * Unlike automatic tracking, this skips the installed and detection-enabled checks; an unknown
     * package or an already Active session comes back as a failed Result.
     */
    override suspend fun startManual(packageName: String): Result<GameSession> = runCatching {
        val game = library.games.value.firstOrNull { it.packageName == packageName }
            ?: error("Game not found")
        check(mutableState.value !is GameSessionState.Active) { "A session is already active" }
        start(game, SessionTrackingSource.MANUAL)
        (mutableState.value as GameSessionState.Active).session
    }

    /**
     * Accepts an Active or TemporarilyInterrupted session. The returned copy uses its own clock
     * readings, so its end time can differ slightly from the stored one.
     */
    override suspend fun endManual(): Result<GameSession> {
        val active = (mutableState.value as? GameSessionState.Active)?.session ?: (mutableState.value as? GameSessionState.TemporarilyInterrupted)?.session
            ?: return Result.failure(IllegalStateException("No active session"))
        return runCatching { endActive(SessionEndReason.USER_STOPPED); active.copy(endedAt = clock.now(), durationMs = (clock.now() - active.startedAt).coerceAtLeast(0), endReason = SessionEndReason.USER_STOPPED) }
    }

    /**
     * Both DAO writes run on the io dispatcher before the state flips to Active, so observers see
     * Active only once the session row and its recovery marker are stored.
     */
    private suspend fun start(game: GameLibraryItem, source: SessionTrackingSource) =
        withContext(dispatcher) {
            val now = clock.now()
            val session = GameSession(
                UUID.randomUUID().toString(),
                game.packageName,
                game.label,
                now,
                null,
                null,
                source,
                null,
                game.profileId,
                false,
                false,
                false
            )
            dao.insertSession(session.toEntity())
            dao.saveActiveSession(
                ActiveGameSessionEntity(
                    sessionId = session.id,
                    packageName = session.packageName,
                    gameLabel = session.gameLabel,
                    startedAt = now,
                    trackingSource = source.name,
                    profileId = session.profileId,
                    lastConfirmedAt = now,
                    interruptionStartedAt = null
                )
            )
            mutableState.value = GameSessionState.Active(session)
            logs.log(
                "GameSession",
                "INFO",
                "SessionManager",
                "session started",
                0L
            )
        }

    private suspend fun endActive(reason: SessionEndReason) = withContext(dispatcher) {
        val session = when (val value = mutableState.value) {
            is GameSessionState.Active -> value.session
            is GameSessionState.TemporarilyInterrupted -> value.session
            else -> return@withContext
        }
        val end = clock.now()
        // Duration is clamped at zero if the clock went backwards. A session longer than
        // SUSPICIOUS_SESSION_MS (18 h) is still stored but flagged; for example, 19 h gives
        // durationMs 68,400,000 with possiblyInaccurate true.
        dao.updateSession(
            session.copy(
                endedAt = end,
                durationMs = (end - session.startedAt).coerceAtLeast(0),
                endReason = reason,
                possiblyInaccurate = (end - session.startedAt) > SUSPICIOUS_SESSION_MS
            ).toEntity()
        )
        dao.clearActiveSession()
        mutableState.value = GameSessionState.Idle
        logs.log(
            "GameSession",
            "INFO",
            "SessionManager",
            "session ended reason=${reason.name}",
            0L
        )
    }

    override suspend fun recover() = withContext(dispatcher) {
        val marker = dao.activeSession() ?: return@withContext
        val now = clock.now()
        // A marker last confirmed more than RECOVERY_LIMIT_MS (5 min) ago is discarded. For
        // example, 6 minutes ago clears it and leaves Idle, while 4 minutes ago restores the
        // session.
        if (now - marker.lastConfirmedAt > RECOVERY_LIMIT_MS) {
            dao.clearActiveSession(); mutableState.value = GameSessionState.Idle; return@withContext
        }
        // Keeps the stored id and start time, so a later endActive updates the same row that start
        // inserted.
        val session = GameSession(
            marker.sessionId,
            marker.packageName,
            marker.gameLabel,
            marker.startedAt,
            null,
            null,
            SessionTrackingSource.valueOf(marker.trackingSource),
            null,
            marker.profileId,
            marker.interruptionStartedAt != null,
            true,
            false
        )
        mutableState.value = GameSessionState.Active(session)
    }

    companion object {
        /**
         * Millisecond durations: 3 s start debounce, 15 s end grace, 5 min recovery limit, 18 h
         * suspicious-session threshold.
         */
        const val START_DEBOUNCE_MS = 3_000L; const val END_GRACE_MS =
            15_000L; const val RECOVERY_LIMIT_MS = 5 * 60_000L; const val SUSPICIOUS_SESSION_MS =
            18L * 60L * 60L * 1000L
    }
}

/**
 * Stores enums by name, as the active-session marker does. Because recover parses trackingSource
 * with valueOf, renaming a SessionTrackingSource constant makes an older marker throw.
 */
internal fun GameSession.toEntity() = GameSessionEntity(
    id = id,
    packageName = packageName,
    gameLabel = gameLabel,
    startedAt = startedAt,
    endedAt = endedAt,
    durationMs = durationMs,
    trackingSource = trackingSource.name,
    endReason = endReason?.name,
    profileId = profileId,
    wasInterrupted = wasInterrupted,
    wasRecovered = wasRecovered,
    possiblyInaccurate = possiblyInaccurate
)
