/*
 * Builds the game library screen state by merging the library, suggestions, profiles, session
 * history, active session, settings, the debounced search text, the filter, the load, refresh and
 * error flags, and usage access into one StateFlow. Each user action launches a coroutine in
 * viewModelScope that calls a single use case, and its effect comes back through the observed
 * flows rather than being written to state directly. Failures from refresh, launch and manual
 * sessions are written to error. Automatic tracking is switched on only when the setting is
 * enabled and usage access is granted, and this is checked at init, on setting changes, on toggle
 * and on permission re-check.
 */
package com.lanvavel.app.feature.games

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvavel.app.domain.game.GameLibraryFilter
import com.lanvavel.app.domain.game.GameLibraryItem
import com.lanvavel.app.domain.game.GameProfile
import com.lanvavel.app.domain.game.GameSession
import com.lanvavel.app.domain.game.GameSessionState
import com.lanvavel.app.domain.game.InstalledApp
import com.lanvavel.app.domain.model.AppSettings
import com.lanvavel.app.domain.usecase.AssignGameProfileUseCase
import com.lanvavel.app.domain.usecase.ConfirmGameUseCase
import com.lanvavel.app.domain.usecase.DeleteSessionHistoryUseCase
import com.lanvavel.app.domain.usecase.EndGameSessionUseCase
import com.lanvavel.app.domain.usecase.ExcludeApplicationUseCase
import com.lanvavel.app.domain.usecase.HasUsageAccessUseCase
import com.lanvavel.app.domain.usecase.LaunchGameUseCase
import com.lanvavel.app.domain.usecase.LoadSettingsUseCase
import com.lanvavel.app.domain.usecase.ObserveActiveSessionUseCase
import com.lanvavel.app.domain.usecase.ObserveGameLibraryUseCase
import com.lanvavel.app.domain.usecase.ObserveGameProfilesUseCase
import com.lanvavel.app.domain.usecase.ObserveGameSuggestionsUseCase
import com.lanvavel.app.domain.usecase.ObserveSessionHistoryUseCase
import com.lanvavel.app.domain.usecase.RefreshGameLibraryUseCase
import com.lanvavel.app.domain.usecase.RemoveGameUseCase
import com.lanvavel.app.domain.usecase.SetAutomaticTrackingUseCase
import com.lanvavel.app.domain.usecase.SetFavoriteGameUseCase
import com.lanvavel.app.domain.usecase.StartGameSessionUseCase
import com.lanvavel.app.domain.usecase.UpdateSettingsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The FlowPreview opt-in is required by the debounce call on the query flow.
 */
@OptIn(FlowPreview::class)
@HiltViewModel
class GameLibraryViewModel @Inject constructor(
    observeGames: ObserveGameLibraryUseCase,
    observeSuggestions: ObserveGameSuggestionsUseCase,
    observeProfiles: ObserveGameProfilesUseCase,
    observeSessions: ObserveSessionHistoryUseCase,
    observeActiveSession: ObserveActiveSessionUseCase,
    loadSettings: LoadSettingsUseCase,
    private val updateSettings: UpdateSettingsUseCase,
    private val refreshLibrary: RefreshGameLibraryUseCase,
    private val confirmGame: ConfirmGameUseCase,
    private val excludeApplication: ExcludeApplicationUseCase,
    private val removeGame: RemoveGameUseCase,
    private val launchGame: LaunchGameUseCase,
    private val favoriteGame: SetFavoriteGameUseCase,
    private val assignProfile: AssignGameProfileUseCase,
    private val deleteHistory: DeleteSessionHistoryUseCase,
    internal val setAutomaticTracking: SetAutomaticTrackingUseCase,
    private val startSession: StartGameSessionUseCase,
    private val endSession: EndGameSessionUseCase,
    internal val hasUsageAccess: HasUsageAccessUseCase
) : ViewModel() {
    private val query = MutableStateFlow("")
    private val filter = MutableStateFlow(GameFilter.ALL)
    private val loading = MutableStateFlow(true)
    private val refreshing = MutableStateFlow(false)
    internal val error = MutableStateFlow<String?>(null)
    /**
     * This is read once at construction and afterwards only by refreshPermissionState, so a
     * permission granted in system settings is not seen until that method runs.
     */
    private val usageAccess = MutableStateFlow(hasUsageAccess())
    /**
     * If the user types z, e and l within 250 ms of each other, only "zel" is emitted, once input
     * has been idle for 250 ms, so the query in state lags the typed text.
     */
    private val debouncedQuery = query.debounce(250)
    /**
     * Combining more than five flows uses the array form, so values are read back by index and
     * cast; the indices must follow the argument order. The three flags are packed into a Triple
     * to fill one slot. Nothing is emitted until every source has emitted once, so until then
     * subscribers see the default GameLibraryUiState.
     */
    val state: StateFlow<GameLibraryUiState> = combine(
        observeGames(), observeSuggestions(), observeProfiles(), observeSessions(),
        observeActiveSession(), loadSettings(), debouncedQuery, filter,
        combine(loading, refreshing, error) { a, b, c -> Triple(a, b, c) }, usageAccess
    ) { values ->
        val games = values[0] as List<GameLibraryItem>
        val suggestions = values[1] as List<InstalledApp>
        val profiles = values[2] as List<GameProfile>
        val sessions = values[3] as List<GameSession>
        val active = values[4] as GameSessionState
        val settings = values[5] as AppSettings
        val search = values[6] as String
        val currentFilter = values[7] as GameFilter
        val flags = values[8] as Triple<Boolean, Boolean, String?>
        // The SUGGESTED filter empties the games list so that only suggestions are shown, and
        // FAVORITES passes true to GameLibraryFilter.search.
        GameLibraryUiState(
            loading = flags.first,
            refreshing = flags.second,
            games = if (currentFilter == GameFilter.SUGGESTED) emptyList() else GameLibraryFilter.search(
                games,
                search,
                currentFilter == GameFilter.FAVORITES
            ),
            suggestions = suggestions.filter {
                // A blank query keeps every suggestion, and matching ignores case, so "ZEL"
                // matches the label "Zelda".
                search.isBlank() || it.label.contains(search, true) || it.packageName.contains(search, true)
            },
            profiles = profiles,
            sessions = sessions,
            activeSession = active,
            query = search,
            filter = currentFilter,
            automaticDetectionEnabled = settings.automaticGameDetection,
            usageAccessGranted = values[9] as Boolean,
            error = flags.third
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), GameLibraryUiState())

    /**
     * The first refresh runs while loading is still true, so it shows the loading flag rather than
     * refreshing.
     */
    init {
        refresh()
        viewModelScope.launch {
            // distinctUntilChanged re-applies tracking only when the detection flag flips, not on
            // every other settings change.
            loadSettings().map { it.automaticGameDetection }.distinctUntilChanged().collect {
                setAutomaticTracking(it && hasUsageAccess())
            }
        }
    }

    fun setQuery(value: String) {
        query.value = value
    }

    fun setFilter(value: GameFilter) {
        filter.value = value
    }

    /**
     * The first run leaves refreshing false because loading starts true; later runs set refreshing
     * instead. Both flags are cleared whether discovery succeeds or fails, and any failure becomes
     * one fixed message.
     */
    fun refresh() = viewModelScope.launch {
        refreshing.value = !loading.value
        error.value = null
        runCatching { refreshLibrary() }
            .onFailure { error.value = "Game discovery failed. Try again." }
        loading.value = false; refreshing.value = false
    }

    /**
     * These actions do not catch failures, and their results reach the UI only through the
     * observed library and suggestion flows.
     */
    fun add(app: InstalledApp) = viewModelScope.launch { confirmGame(app) }
    fun exclude(app: InstalledApp) = viewModelScope.launch { excludeApplication(app) }
    fun remove(packageName: String) = viewModelScope.launch { removeGame(packageName) }
    fun favorite(packageName: String, value: Boolean) =
        viewModelScope.launch { favoriteGame(packageName, value) }

    // Explicit invoke: a plain call would resolve to this member function instead of the use case.
    fun assignProfile(packageName: String, profileId: String) =
        viewModelScope.launch { assignProfile.invoke(packageName, profileId) }

    fun launch(packageName: String) = viewModelScope.launch {
        // Only a failed Result sets a message; a successful launch leaves the error untouched.
        if (launchGame(packageName).isFailure) error.value = "The game could not be launched."
    }

    /**
     * Enabling without usage access stops before the setting is saved, while disabling always
     * saves and then stops tracking.
     */
    fun setAutomaticDetection(enabled: Boolean) = viewModelScope.launch {
        if (enabled && !hasUsageAccess()) {
            error.value = "Usage Access must be granted before automatic detection can start."
            return@launch
        }
        updateSettings { it.copy(automaticGameDetection = enabled) }
        setAutomaticTracking(enabled)
    }

    /**
     * This call can only turn tracking on, never off, and it takes the enabled flag from the
     * latest combined state.
     */
    fun refreshPermissionState() {
        usageAccess.value = hasUsageAccess()
        if (state.value.automaticDetectionEnabled && usageAccess.value) setAutomaticTracking(true)
    }

    fun startManual(packageName: String) = viewModelScope.launch {
        // A failure whose message is null sets error to null.
        startSession(packageName).exceptionOrNull()?.let { error.value = it.message }
    }

    fun endManual() = viewModelScope.launch {
        // As in startManual, only a failure writes its message to error.
        endSession().exceptionOrNull()?.let { error.value = it.message }
    }

    /**
     * The cleared history reaches the UI through the sessions flow combined into state.
     */
    fun deleteAllHistory() = viewModelScope.launch {
        deleteHistory()
    }
}
