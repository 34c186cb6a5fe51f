/*
 * Keeps the game library, suggestion list, profiles and sessions as StateFlows that background
 * collectors, started from init on the application scope, fill from the DAO. refresh() classifies
 * launchable apps using the user's stored confirm and exclude decisions. It also updates the
 * installed flags of saved games and republishes the suggestions. Package-change callbacks reach
 * reconcilePackage, which handles one package at a time. User actions write through the DAO on the
 * io dispatcher, and exclude and reconcilePackage also edit the suggestion flow directly so the UI
 * changes without waiting for a refresh.
 */
package com.lanvavel.app.data.repository

import com.lanvavel.app.data.database.GameDao
import com.lanvavel.app.data.database.GameDecisionEntity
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
    internal val dataSource: InstalledApplicationDataSource,
    internal val dao: GameDao,
    internal val logRepository: LogRepository,
    internal val settingsRepository: SettingsRepository,
    @Named("io") private val dispatcher: CoroutineDispatcher,
    @Named("application") scope: CoroutineScope,
) : GameLibraryRepository {

    /**
     * Each mutable flow starts empty and is exposed only through a read-only asStateFlow view, so
     * consumers see empty lists until a collector or refresh fills them.
     */
    internal val mutableGames = MutableStateFlow<List<GameLibraryItem>>(emptyList())
    override val games = mutableGames.asStateFlow()

    internal val mutableSuggestions = MutableStateFlow<List<InstalledApp>>(emptyList())
    override val suggestions = mutableSuggestions.asStateFlow()

    internal val mutableProfiles = MutableStateFlow<List<GameProfile>>(emptyList())
    override val profiles = mutableProfiles.asStateFlow()

    internal val mutableSessions = MutableStateFlow<List<GameSession>>(emptyList())
    override val sessions = mutableSessions.asStateFlow()

    /**
     * The mutex stops two refreshes from interleaving. lastRefreshAt starts at 0, so the first
     * refresh is never throttled.
     */
    private val refreshMutex = Mutex()
    @Volatile
    private var lastRefreshAt = 0L

    init {
        scope.launch(dispatcher) {
            // Seeding is awaited before any collector starts, so the built-in profiles are already
            // written when observeProfiles first reads.
            seedProfiles()
            launch { observeGameLibrary() }
            // The direct refresh call below is skipped if this collector's first refresh finished
            // within 15 seconds.
            launch { observeSettings() }
            launch { observeProfiles() }
            launch { observeSessions() }
            launch { RetentionDaysFlow(settingsRepository.settings).collect(SessionRetentionCollector(this@RoomGameLibraryRepository)) }
            // ReconcileLauncher receives this coroutine's scope along with the repository, so work
            // it starts for package events stays tied to the application scope.
            dataSource.registerPackageChanges(ReconcileLauncher(this, this@RoomGameLibraryRepository))
            refresh()
        }
    }

    override suspend fun refresh() = withContext(dispatcher) {
        refreshMutex.withLock {
            // started is also the base for the duration logged once the refresh ends.
            val started = System.currentTimeMillis()
            // Skip refreshes requested within 15 seconds of the last completed one.
            if (started - lastRefreshAt < 15_000) return@withLock
            // With no stored decision, d is null and both flags passed to classify are false. For
            // example, lastRefreshAt = 100000 and started = 110000 gives 10000, which is under
            // 15000, so this refresh has already returned.
            val decisions = dao.decisions().associateBy { it.packageName }
            val saved = dao.gamesNow(); val savedPackages = saved.map { it.packageName }.toSet()
            val detected = dataSource.queryLaunchableApplications().map { app ->
                val d = decisions[app.packageName]; val result = GameClassificationEngine.classify(app, d?.decision == "CONFIRMED", d?.decision == "EXCLUDED")
                // isExcluded and isUserConfirmed are derived from the engine result, not copied
                // straight from the stored decision.
                app.copy(gameClassification = result.classification, classificationSource = result.source, confidence = result.confidence, isExcluded = result.classification == GameClassification.USER_EXCLUDED, isUserConfirmed = result.source == ClassificationSource.USER_CONFIRMED)
            }
            // Only saved games that pass IsInstalledCheck are collected, as package names in a
            // hash set, to compare against their stored installed flags.
            val installedPackages = saved.asSequence().filter(IsInstalledCheck(this@RoomGameLibraryRepository)).mapTo(hashSetOf()) { it.packageName }
            val now = System.currentTimeMillis()
            // Every change is written with the same timestamp, and only packages that become
            // uninstalled have their cached icon dropped.
            PackageReconciliation.changes(saved.associate { it.packageName to it.installed }, installedPackages).forEach { change ->
                dao.setInstalled(change.packageName, change.installed, now)
                if (!change.installed) GameIconCache.invalidate(dataSource.contextForCache(), change.packageName)
            }
            // A package already in the library or excluded by the user never appears as a suggestion.
            mutableSuggestions.value = detected.filter { it.packageName !in savedPackages && !it.isExcluded }
            logRepository.log("GameLibrary", "INFO", "LauncherDiscovery", "refresh candidates=${detected.size} suggestions=${mutableSuggestions.value.size}", System.currentTimeMillis() - started)
            // The timestamp is set only when the whole refresh completes; if a step throws, the
            // next call is not throttled.
            lastRefreshAt = System.currentTimeMillis()
        }
    }

    override suspend fun confirmGame(app: InstalledApp) = withContext(dispatcher) {
        // The preferred id is built by prefixing the setting, e.g. "performance" becomes
        // "profile.performance". Any id missing from the loaded profiles, including every id while
        // the profile flow is still empty, falls back to DEFAULT_PROFILE.
        val settings = settingsRepository.settings.first(); val preferred = "profile.${settings.futureBoosterDefault}"
        val profileId = if (profiles.value.any { it.id == preferred }) preferred else DEFAULT_PROFILE
        confirmGameSuggestion(app, profileId)
    }

    override suspend fun exclude(app: InstalledApp) = withContext(dispatcher) {
        // The decision is persisted first, then the suggestion is removed in memory so it
        // disappears immediately.
        dao.upsertDecision(GameDecisionEntity(app.packageName, "EXCLUDED", System.currentTimeMillis()))
        mutableSuggestions.update { rows -> rows.filterNot { it.packageName == app.packageName } }
        logRepository.log("GameLibrary", "INFO", "UserDecision", "suggestion excluded", 0)
    }

    override suspend fun remove(packageName: String) = withContext<Unit>(dispatcher) {
        // Removing a package that is not in the library changes nothing but is still logged.
        dao.game(packageName)?.let { dao.deleteGame(it) }
        logRepository.log("GameLibrary", "INFO", "Library", "game removed", 0)
    }

    override suspend fun setFavorite(packageName: String, favorite: Boolean) = withContext<Unit>(dispatcher) { dao.setFavorite(packageName, favorite) }

    override suspend fun assignProfile(packageName: String, profileId: String?) = withContext<Unit>(dispatcher) {
        // The id is checked against the in-memory profile list, so an unknown id throws
        // IllegalArgumentException before the DAO is called.
        require(profiles.value.any { it.id == profileId }); dao.assignProfile(packageName, requireNotNull(profileId))
    }

    override suspend fun launch(packageName: String): Result<Unit> = withContext(dispatcher) {
        // Failures come back as Result values instead of exceptions, and a missing or uninstalled
        // game never reaches dataSource.launch.
        val game = dao.game(packageName) ?: return@withContext Result.failure(IllegalStateException("Game not in library"))
        if (!game.installed) return@withContext Result.failure(IllegalStateException("Package unavailable"))
        val result = dataSource.launch(packageName)
        // A failed launch is logged at WARN, a successful one at INFO.
        logRepository.log("GameLibrary", if (result.isSuccess) "INFO" else "WARN", "Launch", "launch requested", 0)
        result
    }

    override suspend fun deleteSession(id: String) = withContext<Unit>(dispatcher) { dao.deleteSession(id) }
    /**
     * Clearing the active session alongside the stored ones leaves no session state after history
     * deletion.
     */
    override suspend fun deleteAllHistory() = withContext<Unit>(dispatcher) { dao.deleteAllSessions(); dao.clearActiveSession(); logRepository.log("GameLibrary", "INFO", "Privacy", "session history deleted", 0) }
    override suspend fun clearExclusions() = withContext<Unit>(dispatcher) { dao.clearDecisions() }

    /**
     * This runs on every start, writing all built-in profiles through upsertProfiles.
     */
    private suspend fun seedProfiles() = dao.upsertProfiles(BUILT_INS.map(GameProfile::toEntity))

    internal suspend fun reconcilePackage(packageName: String) = withContext<Unit>(dispatcher) {
        val existing = dao.game(packageName)
        val installed = dataSource.isInstalled(packageName)
        // The stored flag is written only when it actually differs, and only for games already in
        // the library.
        if (existing != null && existing.installed != installed) dao.setInstalled(packageName, installed, System.currentTimeMillis())
        // The icon is invalidated for every package event, whether the package was added, changed
        // or removed.
        GameIconCache.invalidate(dataSource.contextForCache(), packageName)
        // A new suggestion is looked up only for an installed package not yet in the library; the
        // lookup may still return null.
        val candidate = if (installed && existing == null) dataSource.queryLaunchableApplication(packageName) else null
        mutableSuggestions.update { suggestions ->
            val without = suggestions.filterNot { it.packageName == packageName }
            // The package's old entry is always dropped first, so repeated events never duplicate
            // it, and the list is re-sorted by label after adding.
            if (candidate != null) (without + candidate).sortedWith(ByLabelComparator()) else without
        }
    }

    companion object {
        /**
         * This matches the first built-in id, so the fallback in confirmGame always names a seeded
         * profile.
         */
        const val DEFAULT_PROFILE = "profile.smart"
        /**
         * Six built-in profiles, all of kind BUILT_IN; only some set preference fields, and the
         * rest keep GameProfile's defaults.
         */
        val BUILT_INS = listOf(
            GameProfile("profile.smart", "Smart", "Records balanced preferences for future phases.", ProfileKind.BUILT_IN),
            GameProfile("profile.performance", "Performance", "Prioritizes responsiveness where future controls support it.", ProfileKind.BUILT_IN, "60", "Device default", "Performance", "Performance"),
            GameProfile("profile.balanced", "Balanced", "Balances performance, temperature, and battery preferences.", ProfileKind.BUILT_IN),
            GameProfile("profile.cool", "Cool", "Prioritizes lower thermal-load preferences.", ProfileKind.BUILT_IN, thermalPreference = "Cool"),
            GameProfile("profile.battery", "Battery", "Prioritizes lower-power preferences.", ProfileKind.BUILT_IN, batteryPreference = "Saver"),
            GameProfile("profile.custom", "Custom", "Uses only user-approved advanced preferences.", ProfileKind.BUILT_IN),
        )
    }
}
