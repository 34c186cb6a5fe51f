/*
 * Runs one long-lived coroutine that recovers game sessions and optimizations, prunes old history,
 * then reacts to each game session state. An Active state starts the overlay and may auto-apply
 * the session's profile for the length of the game. Idle or Disabled stops the overlay and
 * restores the optimizations tied to the session that ended. Two local markers carry over between
 * emissions: the last active session id and the session id already auto-applied. Nothing happens
 * until start is called.
 */
package com.lanvavel.app.core

import android.content.Context
import com.lanvavel.app.data.datasource.ForegroundApplicationDetector
import com.lanvavel.app.domain.booster.ModuleValidation
import com.lanvavel.app.domain.game.GameSessionState
import com.lanvavel.app.domain.optimization.OptimizationExecutionMode
import com.lanvavel.app.domain.repository.GameLibraryRepository
import com.lanvavel.app.domain.repository.GameSessionRepository
import com.lanvavel.app.domain.repository.OptimizationRepository
import com.lanvavel.app.domain.repository.SettingsRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Singleton
class OptimizationRecoveryCoordinator @Inject constructor(
    private val optimizations: OptimizationRepository,
    private val gameSessions: GameSessionRepository,
    private val settings: SettingsRepository,
    private val games: GameLibraryRepository,
    private val trustedModules: TrustedBoosterModuleEngine,
    private val foregroundDetector: ForegroundApplicationDetector,
    @ApplicationContext private val context: Context,
    @Named("application") private val scope: CoroutineScope
) {
    /**
     * Set on the first start and never cleared, so each instance launches the coroutine at most
     * once.
     */
    private var job: Job? = null

    fun start() {
        if (job != null) return
        job = scope.launch {
            val preferences = settings.current()
            gameSessions.recover()
            // Tracking needs safe mode off, detection on and usage access; this is decided once
            // here, not when settings change later.
            gameSessions.setAutomaticTracking(!preferences.safeModeEnabled && preferences.automaticGameDetection && foregroundDetector.hasUsageAccess())
            if (preferences.restoreOnAppStart && preferences.automaticOptimizationRestore) optimizations.recover()
            // Drop completed history older than the configured retention period (in days).
            optimizations.deleteCompletedHistory(System.currentTimeMillis() - preferences.transactionHistoryRetentionDays * 86_400_000L)
            var lastGameSessionId: String? = null
            var lastAutoApply: String? = null
            // Emissions are handled one at a time, so a slow preview or apply delays the handling
            // of the next state.
            gameSessions.state.collect { state ->
                when (state) {
                    is GameSessionState.Active -> {
                        lastGameSessionId = state.session.id
                        GamingOverlayService.start(context, state.session.packageName)
                        val current = settings.current()
                        // The session id check stops repeated Active emissions for one session
                        // from applying twice; any active transaction blocks auto-apply.
                        if (!current.safeModeEnabled && current.automaticProfileApplication && lastAutoApply != state.session.id && optimizations.activeTransactions.value.isEmpty()) {
                            val resolvedGame = games.games.value.firstOrNull { it.packageName == state.session.packageName }
                            // A profile set on the session wins; otherwise the game's own profile
                            // is used.
                            val profile = games.profiles.value.firstOrNull { it.id == (state.session.profileId ?: resolvedGame?.profileId) }
                            if (resolvedGame != null && profile != null && trustedModules.verifyForProfile(profile.id) is ModuleValidation.Valid) {
                                val preview = optimizations.preview(profile.id, profile.name, resolvedGame.packageName)
                                if (preview.canApply) {
                                    val result = optimizations.apply(preview, resolvedGame.packageName, state.session.id, OptimizationExecutionMode.APPLY_UNTIL_GAME_EXIT)
                                    // The marker is set only on success, so a failed apply is
                                    // tried again on the next Active emission for that session.
                                    if (result.isSuccess) lastAutoApply = state.session.id
                                }
                            }
                        }
                    }
                    GameSessionState.Idle, GameSessionState.Disabled -> {
                        val endedSessionId = lastGameSessionId
                        GamingOverlayService.stop(context)
                        val current = settings.current()
                        // With no earlier Active session, this branch only stops the overlay.
                        if (endedSessionId != null && current.restoreOnGameExit && current.automaticOptimizationRestore) {
                            // Only transactions of the ended session in APPLY_UNTIL_GAME_EXIT mode
                            // are restored; others stay active.
                            optimizations.activeTransactions.value
                                .filter { it.sessionId == endedSessionId && it.executionMode == OptimizationExecutionMode.APPLY_UNTIL_GAME_EXIT }
                                .forEach { optimizations.restore(it.transactionId) }
                            // Session markers are cleared only when restore ran. With restore
                            // disabled, the old ids persist until a new Active state replaces
                            // lastGameSessionId.
                            lastGameSessionId = null
                            // Clearing this lets the same session id be auto-applied again if it
                            // becomes Active later.
                            lastAutoApply = null
                        }
                    }
                    else -> Unit
                }
            }
        }
    }
}
