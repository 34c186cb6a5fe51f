package com.lanvavel.app.data.repository

import com.lanvavel.app.data.database.GameDao
import com.lanvavel.app.data.database.GameDecisionEntity
import com.lanvavel.app.data.database.GameEntity
import com.lanvavel.app.data.datasource.InstalledApplicationDataSource
import com.lanvavel.app.domain.game.ClassificationSource
import com.lanvavel.app.domain.game.GameClassification
import com.lanvavel.app.domain.game.GameClassificationEngine
import com.lanvavel.app.domain.game.GameLibraryItem
import com.lanvavel.app.domain.game.GameProfile
import com.lanvavel.app.domain.game.GameSession
import com.lanvavel.app.domain.game.InstalledApp
import com.lanvavel.app.domain.game.PackageReconciliation
import com.lanvavel.app.domain.game.ProfileKind
import com.lanvavel.app.domain.repository.GameLibraryRepository
import com.lanvavel.app.domain.repository.LogRepository
import com.lanvavel.app.domain.repository.SettingsRepository
import com.lanvavel.app.ui.GameIconCache
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Singleton
class RoomGameLibraryRepository @Inject constructor(
    private val dataSource: InstalledApplicationDataSource,
    private val dao: GameDao,
    private val logRepository: LogRepository,
    private val settingsRepository: SettingsRepository,
    @Named("io") private val dispatcher: CoroutineDispatcher,
    @Named("application") scope: CoroutineScope,
) : GameLibraryRepository {

    private val mutableGames = MutableStateFlow<List<GameLibraryItem>>(emptyList())
    override val games = mutableGames.asStateFlow()

    private val mutableSuggestions = MutableStateFlow<List<InstalledApp>>(emptyList())
    override val suggestions = mutableSuggestions.asStateFlow()

    private val mutableProfiles = MutableStateFlow<List<GameProfile>>(emptyList())
    override val profiles = mutableProfiles.asStateFlow()

    private val mutableSessions = MutableStateFlow<List<GameSession>>(emptyList())
    override val sessions = mutableSessions.asStateFlow()

    private val refreshMutex = Mutex()
    @Volatile
    private var lastRefreshAt = 0L

    init {
        scope.launch(dispatcher) {
            // Profiles are seeded before any observer starts. Upserting on every start rewrites
            // the built-in rows from BUILT_INS.
            seedProfiles()
            // This looks up profiles from the current in-memory list, which may still be empty on
            // first emission, giving items a null profile. The profiles collector below rebuilds
            // the games list once profiles arrive.
            launch { dao.observeGames().collect { entities -> mutableGames.value = entities.map { e -> e.toItem(mutableProfiles.value.firstOrNull { it.id == e.profileId }) } } }
            // Every settings emission asks for a refresh, and the throttle absorbs bursts. The
            // direct refresh call below is skipped if this collector's first refresh finished
            // within 15 seconds.
            launch { settingsRepository.settings.collect { refresh() } }
            // Games are re-read from the DAO so that a profile change re-resolves every item's
            // profile without waiting for a games emission.
            launch { dao.observeProfiles().collect { entities -> mutableProfiles.value = entities.map { it.toDomain() }; mutableGames.value = dao.gamesNow().map { e -> e.toItem(entities.firstOrNull { it.id == e.profileId }?.toDomain()) } } }
            launch { dao.observeSessions().collect { entities -> mutableSessions.value = entities.map { it.toDomain() } } }
            dataSource.registerPackageChanges { packageName -> launch { reconcilePackage(packageName) } }
            refresh()
        }
    }

    override suspend fun refresh() = withContext(dispatcher) {
        refreshMutex.withLock {
            val started = System.currentTimeMillis()
            // Skip refreshes requested within 15 seconds of the last completed one.
            if (started - lastRefreshAt < 15_000) return@withLock
            val decisions = dao.decisions().associateBy { it.packageName }
            val saved = dao.gamesNow(); val savedPackages = saved.map { it.packageName }.toSet()
            val detected = dataSource.queryLaunchableApplications().map { app ->
                val d = decisions[app.packageName]; val result = GameClassificationEngine.classify(app, d?.decision == "CONFIRMED", d?.decision == "EXCLUDED")
                app.copy(classification = result.classification, source = result.source, confidence = result.confidence, excluded = result.classification == GameClassification.USER_EXCLUDED, confirmed = result.source == ClassificationSource.USER_CONFIRMED)
            }
            // Only packages already saved in the library are probed for install state. Detected
            // but unsaved apps are not.
            val installedPackages = saved.asSequence().filter { dataSource.isInstalled(it.packageName) }.mapTo(hashSetOf()) { it.packageName }
            // All install-state changes in one refresh share this single timestamp.
            val now = System.currentTimeMillis()
            PackageReconciliation.changes(saved.associate { it.packageName to it.installed }, installedPackages).forEach { change ->
                dao.setInstalled(change.packageName, change.installed, now)
                // Icons are dropped only for packages that became uninstalled.
                if (!change.installed) GameIconCache.invalidate(dataSource.contextForCache(), change.packageName)
            }
            // A package already in the library never appears as a suggestion.
            mutableSuggestions.value = detected.filter { it.packageName !in savedPackages }
            logRepository.log("GameLibrary", "INFO", "LauncherDiscovery", "refresh candidates=${detected.size} suggestions=${mutableSuggestions.value.size}", System.currentTimeMillis() - started)
            lastRefreshAt = System.currentTimeMillis()
        }
    }

    override suspend fun confirmGame(app: InstalledApp) = withContext(dispatcher) {
        val now = System.currentTimeMillis(); val settings = settingsRepository.settings.first(); val preferred = settings.defaultProfileId ?: DEFAULT_PROFILE
        // This falls back to the smart profile when the preferred id is no longer among the loaded
        // profiles.
        val profileId = if (profiles.value.any { it.id == preferred }) preferred else DEFAULT_PROFILE
        dao.upsertDecision(GameDecisionEntity(app.packageName, "CONFIRMED", now))
        dao.upsertGame(GameEntity(app.packageName, app.label, app.installer, app.targetSdk, "USER_CONFIRMED", 100, true, app.installed, null, profileId, 0, null, false, now, now, null))
        // Suggestions change only through refresh or package events, so the confirmed app is
        // removed here directly. A throttled refresh might otherwise leave it listed.
        mutableSuggestions.update { rows -> rows.filterNot { it.packageName == app.packageName } }
        logRepository.log("GameLibrary", "INFO", "UserConfirmedGame", "game confirmed", 0)
    }

    override suspend fun exclude(app: InstalledApp) = withContext(dispatcher) {
        dao.upsertDecision(GameDecisionEntity(app.packageName, "EXCLUDED", System.currentTimeMillis()))
        mutableSuggestions.update { rows -> rows.filterNot { it.packageName == app.packageName } }
        logRepository.log("GameLibrary", "INFO", "UserDecision", "suggestion excluded", 0)
    }

    override suspend fun remove(packageName: String) = withContext<Unit>(dispatcher) {
        dao.game(packageName)?.let { dao.deleteGame(it) }
        logRepository.log("GameLibrary", "INFO", "Library", "game removed", 0)
    }

    override suspend fun setFavorite(packageName: String, favorite: Boolean) = withContext<Unit>(dispatcher) { dao.setFavorite(packageName, favorite) }

    override suspend fun assignProfile(packageName: String, profileId: String) = withContext<Unit>(dispatcher) {
        // Throws IllegalArgumentException for an id absent from the in-memory profile list.
        require(profiles.value.any { it.id == profileId }); dao.assignProfile(packageName, profileId)
    }

    override suspend fun launch(packageName: String): Result<Unit> = withContext(dispatcher) {
        val game = dao.game(packageName) ?: return@withContext Result.failure(IllegalStateException("Game not in library"))
        if (!game.installed) return@withContext Result.failure(IllegalStateException("Package unavailable"))
        val result = dataSource.launch(packageName)
        logRepository.log("GameLibrary", if (result.isSuccess) "INFO" else "WARN", "Launch", "launch requested", 0)
        result
    }

    override suspend fun deleteSession(id: String) = withContext<Unit>(dispatcher) { dao.deleteSession(id) }
    override suspend fun deleteAllHistory() = withContext<Unit>(dispatcher) { dao.deleteAllSessions(); dao.clearActiveSession(); logRepository.log("GameLibrary", "INFO", "Privacy", "session history deleted", 0) }
    override suspend fun clearExclusions() = withContext<Unit>(dispatcher) { dao.clearDecisions() }

    private suspend fun seedProfiles() = dao.upsertProfiles(BUILT_INS.map(GameProfile::toEntity))

    private suspend fun reconcilePackage(packageName: String) = withContext<Unit>(dispatcher) {
        val existing = dao.game(packageName)
        val installed = dataSource.isInstalled(packageName)
        if (existing != null && existing.installed != installed) dao.setInstalled(packageName, installed, System.currentTimeMillis())
        // The icon is invalidated on every package event, including updates, not only on removal.
        GameIconCache.invalidate(dataSource.contextForCache(), packageName)
        // The app is queried only when it is newly installed and not already saved. Otherwise the
        // package is just dropped from suggestions.
        val candidate = if (installed && existing == null) dataSource.queryLaunchableApplication(packageName) else null
        mutableSuggestions.update { suggestions ->
            val without = suggestions.filterNot { it.packageName == packageName }
            // Filtering first prevents duplicates when the same package reports twice. The result
            // stays sorted case-insensitively by label.
            if (candidate != null) (without + candidate).sortedBy { it.label.lowercase() } else without
        }
    }

    companion object {
        /**
         * This id must match an entry in BUILT_INS, because confirmGame relies on it as the
         * fallback.
         */
        const val DEFAULT_PROFILE = "profile.smart"
        val BUILT_INS = listOf(
            GameProfile("profile.smart", "Smart", "Records balanced preferences for future phases.", ProfileKind.BUILT_IN),
            GameProfile("profile.performance", "Performance", "Prioritizes responsiveness where future controls support it.", ProfileKind.BUILT_IN, "60", "Device default", "Performance", "Performance"),
            GameProfile("profile.balanced", "Balanced", "Balances performance, temperature, and battery preferences.", ProfileKind.BUILT_IN),
            GameProfile("profile.cool", "Cool", "Prioritizes lower thermal-load preferences.", ProfileKind.BUILT_IN, aggressiveness = "Cool"),
            GameProfile("profile.battery", "Battery", "Prioritizes lower-power preferences.", ProfileKind.BUILT_IN, powerMode = "Saver"),
            GameProfile("profile.custom", "Custom", "Uses only user-approved advanced preferences.", ProfileKind.BUILT_IN),
        )
    }
}
