/*
 * Combines the game library, profiles, optimization transactions, restore points, game session,
 * Shizuku state, app settings and render settings into one BoosterUiState, and exposes the actions
 * that preview, apply, restore and delete optimization work. Private MutableStateFlows hold the
 * selection, preview, busy flag, message, execution choice and console lines, and they feed that
 * combined state. Actions read state.value and write back into these flows. apply() needs an
 * earlier preview() result, while boostAndPlay() fetches a preview itself when none is held.
 * Console lines come from repository events collected for the lifetime of viewModelScope.
 */
package com.lanvavel.app.feature.booster

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvavel.app.core.TrustedBoosterModuleEngine
import com.lanvavel.app.data.optimization.GameInterventionRequest
import com.lanvavel.app.data.optimization.GameInterventionSettings
import com.lanvavel.app.domain.booster.ModuleValidation
import com.lanvavel.app.domain.game.GameLibraryItem
import com.lanvavel.app.domain.game.GameProfile
import com.lanvavel.app.domain.game.GameSessionState
import com.lanvavel.app.domain.model.AppSettings
import com.lanvavel.app.domain.optimization.BoostConsoleLine
import com.lanvavel.app.domain.optimization.BoostExecutionEventMapper
import com.lanvavel.app.domain.optimization.OptimizationExecutionMode
import com.lanvavel.app.domain.optimization.OptimizationTransaction
import com.lanvavel.app.domain.optimization.ProfileResolution
import com.lanvavel.app.domain.optimization.RestorePoint
import com.lanvavel.app.domain.repository.OptimizationRepository
import com.lanvavel.app.domain.repository.SettingsRepository
import com.lanvavel.app.domain.shizuku.ShizukuConnectionState
import com.lanvavel.app.domain.usecase.ApplyOptimizationTransactionUseCase
import com.lanvavel.app.domain.usecase.DeleteCompletedOptimizationHistoryUseCase
import com.lanvavel.app.domain.usecase.KeepExternalOptimizationValueUseCase
import com.lanvavel.app.domain.usecase.LaunchGameUseCase
import com.lanvavel.app.domain.usecase.ObserveActiveSessionUseCase
import com.lanvavel.app.domain.usecase.ObserveActiveTransactionsUseCase
import com.lanvavel.app.domain.usecase.ObserveGameLibraryUseCase
import com.lanvavel.app.domain.usecase.ObserveGameProfilesUseCase
import com.lanvavel.app.domain.usecase.ObserveOptimizationTransactionsUseCase
import com.lanvavel.app.domain.usecase.ObserveRestorePointsUseCase
import com.lanvavel.app.domain.usecase.ObserveShizukuStateUseCase
import com.lanvavel.app.domain.usecase.PreviewGameProfileUseCase
import com.lanvavel.app.domain.usecase.RestoreAllActiveTransactionsUseCase
import com.lanvavel.app.domain.usecase.RollbackOptimizationTransactionUseCase
import com.lanvavel.app.domain.usecase.StartGameSessionUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class BoosterViewModel @Inject constructor(
    observeGames: ObserveGameLibraryUseCase,
    observeProfiles: ObserveGameProfilesUseCase,
    observeTransactions: ObserveOptimizationTransactionsUseCase,
    observeActive: ObserveActiveTransactionsUseCase,
    observeRestorePoints: ObserveRestorePointsUseCase,
    observeGameSession: ObserveActiveSessionUseCase,
    observeShizuku: ObserveShizukuStateUseCase,
    private val previewProfile: PreviewGameProfileUseCase,
    private val applyTransaction: ApplyOptimizationTransactionUseCase,
    private val rollback: RollbackOptimizationTransactionUseCase,
    private val restoreAll: RestoreAllActiveTransactionsUseCase,
    private val keepExternalValue: KeepExternalOptimizationValueUseCase,
    private val deleteCompletedHistory: DeleteCompletedOptimizationHistoryUseCase,
    private val startSession: StartGameSessionUseCase,
    private val launchGame: LaunchGameUseCase,
    private val trustedModules: TrustedBoosterModuleEngine,
    @ApplicationContext private val appContext: Context,
    private val settingsRepository: SettingsRepository,
    private val optimizationRepository: OptimizationRepository,
    private val interventionSettings: GameInterventionSettings
) : ViewModel() {
    /**
     * The first value is the chosen package and the second is the chosen profile id. Null in
     * either slot lets the state fall back to the first library item.
     */
    private val selection = MutableStateFlow<Pair<String?, String?>>(null to null)
    private val preview = MutableStateFlow<ProfileResolution?>(null)
    private val busy = MutableStateFlow(false)
    private val message = MutableStateFlow<String?>(null)
    /**
     * Holds the execution mode and the duration in minutes, which starts at 30. The duration only
     * matters for APPLY_FOR_DURATION.
     */
    private val execution = MutableStateFlow(OptimizationExecutionMode.APPLY_UNTIL_MANUAL_RESTORE to 30)
    private val consoleLines = MutableStateFlow<List<BoostConsoleLine>>(emptyList())
    /**
     * Holds the transaction id of the most recent repository event. A pending auto-close compares
     * against it so that it never clears lines written by a newer transaction.
     */
    private var latestConsoleTransaction: String? = null

    init {
        viewModelScope.launch {
            optimizationRepository.events.collect { event ->
                latestConsoleTransaction = event.transactionId
                val settings = settingsRepository.settings.value
                // Settings are read on each event, so a change to detailedOperationStatus affects
                // the next lines. A null result means the event produces no console line.
                val line = BoostExecutionEventMapper.display(event, settings.detailedOperationStatus)
                if (line != null) {
                    // Keeps only the newest 80 lines, so appending to a full list of 80 drops the
                    // oldest line.
                    consoleLines.value = (consoleLines.value + line).takeLast(80)
                }
                // Only these terminal stage strings start the auto-close timer, and other stages
                // leave the console alone.
                if (event.stage in setOf("COMPLETED", "RESTORED", "FAILED")) {
                    val delaySeconds = settings.consoleAutoCloseSeconds
                    if (delaySeconds > 0) {
                        val closingTransaction = event.transactionId
                        // The timer runs in a child coroutine so the collector keeps receiving
                        // events during the delay. For example, consoleAutoCloseSeconds = 5 waits
                        // 5,000 ms. A value of zero or less never schedules a clear.
                        launch {
                            delay(delaySeconds * 1_000L)
                            // Only clear the console if no newer transaction has written to it meanwhile
                            if (latestConsoleTransaction == closingTransaction) {
                                consoleLines.value = emptyList()
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * With this many flows, combine passes an array in argument order: 0 games, 1 profiles, 2
     * transactions, 3 active, 4 restore points, 5 selection, 6 preview, 7 busy, 8 message, 9
     * session, 10 execution, 11 Shizuku, 12 console, 13 settings, 14 intervention request.
     * Reordering the arguments requires updating every index below.
     */
    val state: StateFlow<BoosterUiState> = combine(
        observeGames(), observeProfiles(), observeTransactions(), observeActive(), observeRestorePoints(),
        selection, preview, busy, message, observeGameSession(), execution, observeShizuku(), consoleLines,
        settingsRepository.settings,
        interventionSettings.request
    ) {
        // The package falls back to the first game. The profile falls back to the first game's
        // profileId, then to "profile.smart", so an empty selection with no games yields a null
        // package and "profile.smart". Only an Active session supplies a session id, Shizuku
        // counts only when Ready, and useAngle maps to the renderer label.
        values -> BoosterUiState(
            values[0] as List<GameLibraryItem>,
            values[1] as List<GameProfile>,
            (values[5] as Pair<String?, String?>).first ?: (values[0] as List<GameLibraryItem>).firstOrNull()?.packageName,
            (values[5] as Pair<String?, String?>).second ?: (values[0] as List<GameLibraryItem>).firstOrNull()?.profileId ?: "profile.smart",
            values[6] as ProfileResolution?,
            values[2] as List<OptimizationTransaction>,
            values[3] as List<OptimizationTransaction>,
            values[4] as List<RestorePoint>,
            (values[9] as? GameSessionState.Active)?.session?.id,
            (values[10] as Pair<OptimizationExecutionMode, Int>).first,
            (values[10] as Pair<OptimizationExecutionMode, Int>).second,
            values[7] as Boolean,
            values[8] as String?,
            values[11] is ShizukuConnectionState.Ready,
            values[12] as List<BoostConsoleLine>,
            (values[13] as AppSettings).boostExecutionConsoleEnabled,
            (values[13] as AppSettings).successAsciiEnabled,
            (values[14] as GameInterventionRequest).renderScale,
            if ((values[14] as GameInterventionRequest).useAngle) "ANGLE" else "System default"
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), BoosterUiState())

    /**
     * Any change to game, profile, render scale or renderer clears the preview, so apply() cannot
     * use a resolution built for other inputs. Selecting a game pins whichever profile id the
     * state shows at that moment, including a fallback id.
     */
    fun selectGame(packageName: String) { selection.value = packageName to state.value.selectedProfileId; preview.value = null }
    fun selectProfile(id: String) { selection.value = state.value.selectedPackage to id; preview.value = null }
    fun setRenderScale(value: Float) { interventionSettings.setScale(value); preview.value = null }
    fun setRenderer(value: String) { interventionSettings.setAngle(value == "ANGLE"); preview.value = null }
    fun selectExecutionMode(mode: OptimizationExecutionMode) { execution.value = mode to execution.value.second }
    /**
     * Clamps the duration to 5–240 minutes, so 2 becomes 5 and 300 becomes 240.
     */
    fun setDurationMinutes(minutes: Int) { execution.value = execution.value.first to minutes.coerceIn(5, 240) }

    /**
     * Returns without setting busy when the selected profile id matches no loaded profile.
     * Failures only set the message and leave the existing preview unchanged.
     */
    fun preview() = viewModelScope.launch {
        val current = state.value
        val profile = current.profiles.firstOrNull { it.id == current.selectedProfileId } ?: return@launch
        busy.value = true
        runCatching { previewProfile(profile.id, profile.name, current.selectedPackage) }
            .onSuccess { preview.value = it }
            .onFailure { message.value = it.message }
        busy.value = false
    }

    /**
     * Checks Safe Mode first, then requires a held preview. busy is raised before the mode check,
     * so that early return must lower it again.
     */
    fun apply() = viewModelScope.launch {
        if (settingsRepository.current().safeModeEnabled) { message.value = "Boost is disabled while Safe Mode is active."; return@launch }
        val resolution = state.value.preview ?: return@launch
        busy.value = true
        val current = state.value
        if (current.executionMode == OptimizationExecutionMode.APPLY_UNTIL_GAME_EXIT && current.activeGameSessionId == null) {
            message.value = "Until Game Exit requires a confirmed active game session."
            busy.value = false
            return@launch
        }
        // Only APPLY_FOR_DURATION gets an expiry, for example 30 minutes gives now + 1,800,000 ms.
        // Every other mode passes null.
        val expiresAt = if (current.executionMode == OptimizationExecutionMode.APPLY_FOR_DURATION) System.currentTimeMillis() + current.durationMinutes * 60_000L else null
        // The session id is passed only for APPLY_UNTIL_GAME_EXIT. Success clears the preview, so
        // another apply needs a new preview.
        applyTransaction(
            resolution,
            current.selectedPackage,
            current.activeGameSessionId.takeIf { current.executionMode == OptimizationExecutionMode.APPLY_UNTIL_GAME_EXIT },
            current.executionMode,
            expiresAt
        ).onSuccess { message.value = "Profile applied with a verified restore point."; preview.value = null }
            .onFailure { message.value = it.message ?: "Profile application failed." }
        busy.value = false
    }

    /**
     * The steps run in order: clear the console, check the profile module, resolve a preview,
     * start a session, apply tied to that session, and launch the game. Each failing step sets a
     * message, lowers busy and returns before the later steps run.
     */
    fun boostAndPlay() = viewModelScope.launch {
        if (settingsRepository.current().safeModeEnabled) { message.value = "Boost & Play is disabled while Safe Mode is active."; return@launch }
        consoleLines.value = emptyList()
        val current = state.value
        val packageName = current.selectedPackage ?: return@launch
        val profile = current.profiles.firstOrNull { it.id == current.selectedProfileId } ?: return@launch
        busy.value = true
        message.value = null

        // A rejected trusted module blocks the boost entirely
        val trustedBoost = trustedModules.verifyForProfile(profile.id)
        // Only Rejected stops the boost. Every other validation result lets the steps continue.
        if (trustedBoost is ModuleValidation.Rejected) {
            message.value = "Trusted boost blocked: ${trustedBoost.reason}"
            busy.value = false
            return@launch
        }
        val moduleBoostEnabled = trustedBoost is ModuleValidation.Valid

        // Reuses the held preview, or else fetches one for the selected package. The return inside
        // onFailure is a non-local return from the coroutine, so getOrThrow only runs on success.
        val resolution = current.preview ?: run {
            val previewResult = runCatching { previewProfile(profile.id, profile.name, packageName) }
            previewResult.onFailure { message.value = it.message; busy.value = false; return@launch }.getOrThrow()
        }
        // Stores an unusable resolution in preview so the UI can show why nothing was applied.
        if (!resolution.canApply) {
            preview.value = resolution
            message.value = "No supported reversible changes are available."
            busy.value = false
            return@launch
        }

        // The session has to exist before the apply, because the transaction is bound to its id
        // with APPLY_UNTIL_GAME_EXIT and no expiry. This ignores the mode the user selected.
        val session = startSession(packageName).onFailure {
            message.value = it.message
            busy.value = false
            return@launch
        }.getOrThrow()

        val transaction = applyTransaction(
            resolution,
            packageName,
            session.id,
            OptimizationExecutionMode.APPLY_UNTIL_GAME_EXIT,
            null
        ).onFailure {
            message.value = it.message ?: "Boost failed and applied changes were rolled back."
            busy.value = false
            return@launch
        }.getOrThrow()

        // A launch failure does not undo the applied boost. It only reports that the game did not
        // open.
        launchGame(packageName).onFailure {
            message.value = "Boost applied, but the game could not open: ${it.message}"
        }
        // The message was cleared earlier in this method, so it is still null only when the launch
        // succeeded.
        if (message.value == null) {
            message.value = "Boost active. Original settings will restore after the tracked session ends."
        }
        preview.value = null
        busy.value = false
    }

    /**
     * force is passed straight to rollback. On success the message shows the resulting transaction
     * state name.
     */
    fun restore(id: String, force: Boolean = false) = viewModelScope.launch {
        busy.value = true
        rollback(id, force)
            .onSuccess { message.value = "Restore completed: ${it.state.name}" }
            .onFailure { message.value = it.message ?: "Restore failed." }
        busy.value = false
    }

    fun emergencyRestore() = viewModelScope.launch {
        busy.value = true
        // Each transaction yields one Result, so two successes out of three produce "2/3
        // transactions processed".
        val results = restoreAll()
        message.value = "Emergency restore: ${results.count { it.isSuccess }}/${results.size} transactions processed."
        busy.value = false
    }

    /**
     * Keeps the newer external value for this transaction. A failure without a message sets the
     * message to null.
     */
    fun keepCurrentValue(id: String) = viewModelScope.launch {
        busy.value = true
        keepExternalValue(id)
            .onSuccess { message.value = "Kept the newer external setting." }
            .onFailure { message.value = it.message }
        busy.value = false
    }

    /**
     * Does not raise busy, and it reports the count returned by deleteCompletedHistory.
     */
    fun deleteCompleted() = viewModelScope.launch {
        val deleted = deleteCompletedHistory()
        message.value = "Deleted $deleted completed transactions."
    }

    /**
     * Reads the cached state.value, which only updates while the state has subscribers. Each
     * transaction contributes one line with only the first 8 characters of its id.
     */
    fun sanitizedDiagnosticReport(): String = buildString {
        appendLine("Lanvavel optimization diagnostics")
        appendLine("Active transactions: ${state.value.activeTransactions.size}")
        state.value.transactions.forEach {
            appendLine("${it.transactionId.take(8)} | ${it.state.name} | ${it.executionMode.name} | operations=${it.operationCount}")
        }
    }

    /**
     * Sets the message to null, which the combined state picks up.
     */
    fun clearMessage() { message.value = null }
}
