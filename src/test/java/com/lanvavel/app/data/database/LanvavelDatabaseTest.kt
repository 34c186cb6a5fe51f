/*
 * Opens the app's Room database through AppModule inside a Robolectric sandbox and checks its
 * migration and its DAOs. The migration test writes a version-1 SQLite file by hand before the
 * lazy database is first touched, so Room has to upgrade that file. The other tests insert rows
 * through the optimization, game and log DAOs and read them back through queries and flows. They
 * check which transaction states count as active, what cleanup deletes and how trimming keeps
 * rows.
 */
package com.lanvavel.app.data.database

import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import com.lanvavel.app.di.AppModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application: the app's own graph would open the same file alongside the test.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LanvavelDatabaseTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    /**
     * Lazy, so the first test can create the old-format file at the database path before
     * AppModule.database opens it.
     */
    private val db by lazy { AppModule.database(context) }

    @After fun close() = db.close()

    /**
     * Builds a transaction row in which only id, state and createdAt vary. Every other column is
     * fixed.
     */
    private fun tx(id: String, state: String, createdAt: Long) =
        OptimizationTransactionEntity(id, "p", "com.game", null, "APPLY_UNTIL_MANUAL_RESTORE", state, createdAt, null, null, null, null, 1, 0, 0, 0, "USER", null)

    @Test
    fun version1FileMigratesToTheValidatedVersion8Schema() = runBlocking {
        // Creates lanvavel.db at the app's database path, the file this test expects
        // AppModule.database to open. Parent folders are made first because the sandbox may not
        // have them yet.
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("lanvavel.db").apply { parentFile!!.mkdirs() }, null).use {
            it.execSQL("CREATE TABLE `device_snapshots` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `manufacturer` TEXT NOT NULL, `model` TEXT NOT NULL, `androidVersion` TEXT NOT NULL, `apiLevel` INTEGER, `buildFingerprint` TEXT NOT NULL, `totalRamBytes` INTEGER, `totalStorageBytes` INTEGER, `batteryPercent` INTEGER, `displayResolution` TEXT NOT NULL, `openGlVersion` TEXT NOT NULL, `vulkanVersion` TEXT NOT NULL, `capabilitySummary` TEXT NOT NULL)")
            it.execSQL("CREATE TABLE `activity_logs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `category` TEXT NOT NULL, `severity` TEXT NOT NULL, `source` TEXT NOT NULL, `result` TEXT NOT NULL, `durationMs` INTEGER NOT NULL)")
            it.execSQL("CREATE TABLE `capability_records` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `snapshotId` INTEGER, `capabilityId` TEXT NOT NULL, `status` TEXT NOT NULL, `reason` TEXT NOT NULL, `access` TEXT NOT NULL, `timestamp` INTEGER NOT NULL)")
            it.execSQL("CREATE TABLE `scan_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `result` TEXT NOT NULL, `durationMs` INTEGER NOT NULL, `snapshotId` INTEGER)")
            it.execSQL("CREATE TABLE `settings_backups` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `serializedSettings` TEXT NOT NULL)")
            // A row with id 7 under AUTOINCREMENT means the next id is 8. The insert below returns
            // 8 only if the row and its sequence both survive the migration.
            it.execSQL("INSERT INTO activity_logs VALUES (7, 1, 'c', 'INFO', 's', 'r', 0)")
            // Marks the file as schema version 1, so Room runs its migrations from 1 when it opens
            // it.
            it.version = 1
        }
        assertEquals(8, db.openHelper.readableDatabase.version)
        assertEquals(8L, db.dao().insertLog(ActivityLogEntity(0, 2, "c", "INFO", "s", "r", 0)))
        // A transactions table exists after migration and starts with no active rows.
        assertEquals(0, db.optimizationDao().activeCount())
    }

    @Test
    fun restoredTransactionLeavesTheActiveSetAndCompletedHistoryIsDeleted() = runBlocking {
        val dao = db.optimizationDao()
        dao.insertTransaction(tx("a", "APPLIED", 10))
        dao.insertTransaction(tx("b", "APPLIED", 20))
        dao.insertRestorePoint(RestorePointEntity("rp-a", "a", "com.game", "p", 10, null, "ACTIVE", 1, null, "15", "1.0", null, false))
        // Both APPLIED rows count as active, giving 2.
        assertEquals(2, dao.activeCount())

        dao.updateTransactionState("a", "RESTORED", null, 30)
        dao.updateTransactionState("b", "PARTIALLY_RESTORED", "x", 30)
        // RESTORED leaves the active set, but PARTIALLY_RESTORED stays in it, so only "b" remains
        // in both the one-shot query and the flow.
        assertEquals(listOf("b"), dao.activeTransactionsNow().map { it.transactionId })
        assertEquals(listOf("b"), dao.observeActiveTransactions().first().map { it.transactionId })
        assertEquals("x", dao.transaction("b")!!.failureReason)

        // The cutoff 100 lies after the update time 30. Only "a" is completed, so one row goes,
        // and "b" stays because it is still active.
        assertEquals(1, dao.deleteCompletedBefore(100))
        assertNull(dao.transaction("a"))
        // The restore point is looked up by transaction id, and rp-a belongs to "a", so it is
        // removed along with its transaction.
        assertNull(dao.restorePoint("a"))
        assertEquals(listOf("b"), dao.observeTransactions().first().map { it.transactionId })
    }

    @Test
    fun gameLibraryAndLogRowsRoundTrip() = runBlocking {
        val games = db.gameDao()
        games.upsertGame(GameEntity("com.game", "Game", null, "GAME", "AUTO", "r", "balanced", false, true, true, 1, 1))
        games.setFavorite("com.game", true)
        games.assignProfile("com.game", "performance")
        games.upsertDecision(GameDecisionEntity("com.game", "CONFIRMED", 1))
        // The second decision for the same package replaces the first, so only EXCLUDED is left.
        games.upsertDecision(GameDecisionEntity("com.game", "EXCLUDED", 2))
        games.insertSession(GameSessionEntity("s", "com.game", "Game", 5, 9, 4, "USAGE", null, null, false, false, false))
        val game = games.observeGames().first().single()
        assertEquals(true to "performance", game.isFavorite to game.profileId)
        assertEquals(listOf("EXCLUDED"), games.decisions().map { it.decision })
        // With one session stored, its statistics row is compared in full.
        assertEquals(GameStatisticsRow(1, 4, 4, 4, 5), games.observeStatistics("com.game").first())
        // The cutoff 6 is after the session's first time value, 5, so that one session is deleted.
        assertEquals(1, games.deleteSessionsOlderThan(6))

        val logs = db.dao()
        repeat(3) { logs.insertLog(ActivityLogEntity(0, it.toLong(), "c", "INFO", "s", "r", 0)) }
        // Timestamps 0, 1 and 2 were inserted, and trimming to 1 keeps only the newest, 2.
        logs.trimLogs(1)
        assertEquals(listOf(2L), logs.observeLogs(10).first().map { it.timestamp })
    }
}
