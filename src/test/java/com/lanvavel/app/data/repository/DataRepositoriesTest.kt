/*
 * Builds real repositories over a Room database, DataStore settings and the Robolectric package
 * manager, all from AppModule factories. settings() and library() create a new repository on each
 * call over the same storage, so the tests can check what a fresh instance reads back. The library
 * test installs launchable packages, refreshes and then confirms, excludes, favourites and assigns
 * profiles. Other tests check that settings updates merge, that a cancelled system refresh keeps
 * its earlier data, and that an overlay profile can be saved, observed and reset.
 */
package com.lanvavel.app.data.repository

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.test.core.app.ApplicationProvider
import com.lanvavel.app.data.datasource.InstalledApplicationDataSource
import com.lanvavel.app.data.datastore.SettingsDataSource
import com.lanvavel.app.di.AppModule
import com.lanvavel.app.domain.game.GameClassification
import com.lanvavel.app.domain.overlay.CrosshairDesign
import com.lanvavel.app.domain.overlay.CrosshairProfile
import com.lanvavel.app.domain.overlay.GameOverlayProfile
import com.lanvavel.app.domain.overlay.HandleSide
import com.lanvavel.app.domain.model.ResourceState
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

// A plain Application: the app's own start would open the same database beside the test.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataRepositoriesTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The database, dispatcher and scope are shared by every repository this class builds.
     */
    private val db = AppModule.database(context)
    private val io = AppModule.ioDispatcher()
    private val scope = AppModule.applicationScope(io)
    private fun settings() = DataStoreSettingsRepository(SettingsDataSource(context), scope)
    private fun library() = RoomGameLibraryRepository(InstalledApplicationDataSource(context), AppModule.gameDao(db), RoomLogRepository(AppModule.dao(db), io), settings(), io, scope)

    /**
     * The scope is cancelled before the database is closed, so background work started by the
     * repositories stops first.
     */
    @After fun close() { scope.cancel(); db.close() }

    /**
     * Registers a package with a label and category, plus an activity with a MAIN/LAUNCHER filter,
     * as a launchable app on a device has.
     */
    private fun install(pkg: String, label: String, category: Int) {
        val app = ApplicationInfo().also { it.packageName = pkg; it.nonLocalizedLabel = label; it.category = category }
        shadowOf(context.packageManager).apply {
            installPackage(PackageInfo().also { it.packageName = pkg; it.versionName = "1.0"; it.applicationInfo = app })
            val main = ComponentName(pkg, "$pkg.Main")
            addActivityIfNotPresent(main)
            addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
    }

    @Test
    fun libraryRefreshConfirmExcludeFavouriteAndAssignProfile() = runBlocking {
        install("com.example.racer", "Racer", ApplicationInfo.CATEGORY_GAME)
        install("com.example.notes", "Notes", ApplicationInfo.CATEGORY_UNDEFINED)
        val repo = library()
        repo.refresh()
        // The destructuring takes the two suggestions in label order, Notes then Racer. A game
        // category makes an app POSSIBLE_GAME, and an undefined category makes it UNKNOWN.
        val (notes, racer) = repo.suggestions.value
        assertEquals(listOf("Notes" to GameClassification.UNKNOWN, "Racer" to GameClassification.POSSIBLE_GAME),
            listOf(notes, racer).map { it.label to it.gameClassification })

        repo.confirmGame(racer)
        repo.exclude(notes)
        // Once one app is confirmed and the other excluded, no suggestions are left.
        assertEquals(emptyList<Any>(), repo.suggestions.value)
        // The games flow fills in asynchronously, so the check waits up to 10 s for a non-empty
        // list. A confirmed game gets profile.smart.
        val game = withTimeout(10_000) { repo.games.first { it.isNotEmpty() } }.single()
        assertEquals(listOf("com.example.racer", GameClassification.CONFIRMED_GAME, "profile.smart"), listOf(game.packageName, game.classification, game.profileId))

        // The profiles are loaded before assigning. An id that is not among them, profile.missing,
        // throws IllegalArgumentException.
        withTimeout(10_000) { repo.profiles.first { it.isNotEmpty() } }
        repo.setFavorite(racer.packageName, true)
        repo.assignProfile(racer.packageName, "profile.cool")
        assertThrows(IllegalArgumentException::class.java) { runBlocking { repo.assignProfile(racer.packageName, "profile.missing") } }
        withTimeout(10_000) { repo.games.first { it.single().run { isFavorite && profileId == "profile.cool" } } }

        // A new repository over the same database keeps the confirmed game and the exclusion out of suggestions.
        install("com.example.chess", "Chess", ApplicationInfo.CATEGORY_GAME)
        val again = library().apply { refresh() }
        // Racer is already a game and Notes is excluded, so only the newly installed Chess is
        // suggested.
        assertEquals(listOf("com.example.chess"), again.suggestions.value.map { it.packageName })
    }

    @Test
    fun settingsWrittenAreReadBackThroughANewRepository() = runBlocking {
        // Writes four fields through one repository.
        settings().update { it.copy(theme = "light", sessionRetentionDays = 7, overlayHandleOpacity = 0.4f, automaticGameDetection = true) }
        // A repository updated at once, before its cache has loaded, keeps the other stored fields.
        settings().update { it.copy(language = "de") }
        val read = settings().current()
        assertEquals(listOf("light", 7, 0.4f, true, "de"), listOf(read.theme, read.sessionRetentionDays, read.overlayHandleOpacity, read.automaticGameDetection, read.language))
    }

    @Test
    fun cancelledRefreshKeepsEarlierData() = runBlocking {
        val started = CountDownLatch(1); val release = CountDownLatch(1)
        var calls = 0
        val repo = object : BaseSystemRepository<Int>(io) {
            // The second collect() signals that it has started and then blocks until released, so
            // the cancel below lands while the refresh is still running.
            override fun collect(): Int { if (++calls == 2) { started.countDown(); release.await() }; return calls }
        }
        repo.forceRefresh()
        val refresh = launch(io) { repo.forceRefresh() }
        // The refresh is cancelled mid-collect and only then released. The state must still hold
        // the first result, 1, and not the second call's 2.
        started.await(); refresh.cancel(); release.countDown(); refresh.join()
        assertEquals(1, (repo.state.value as ResourceState.Success).data)
    }

    @Test
    fun savedOverlayProfileIsObserved() = runBlocking {
        val repo = RoomOverlayStateRepository(AppModule.overlayDao(db), settings())
        val profile = GameOverlayProfile("com.example.racer", handleSide = HandleSide.LEFT, handleY = 0.3f,
            crosshair = CrosshairProfile(enabled = true, design = CrosshairDesign.CIRCLE_DOT, sizeDp = 40f))
        repo.save(profile)
        // Waits for an emission with the saved handle side, then compares the whole profile.
        assertEquals(profile, withTimeout(10_000) { repo.observe(profile.packageName).first { it.handleSide == HandleSide.LEFT } })
        repo.reset(profile.packageName)
        // After reset, the stored profile equals a default profile for the same package.
        assertEquals(GameOverlayProfile(profile.packageName), repo.get(profile.packageName))
    }
}
