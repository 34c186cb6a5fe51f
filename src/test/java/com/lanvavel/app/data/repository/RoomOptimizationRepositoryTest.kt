/*
 * Wires a RoomOptimizationRepository to the Android notification gateway, the Shizuku-backed
 * gateways, a Room DAO, logging and notifications, and drives it against Robolectric's
 * NotificationManager. applySmart grants policy access, starts from INTERRUPTION_FILTER_ALL,
 * previews Smart and applies it, so each test begins with one APPLIED transaction that set the
 * filter to PRIORITY. The tests then restore that transaction in different ways and check the
 * filter, any notifications and the stored states. awaitState waits for the asynchronous
 * transactions flow to catch up.
 */
package com.lanvavel.app.data.repository

import android.app.Application
import android.app.NotificationManager
import android.app.NotificationManager.INTERRUPTION_FILTER_ALARMS
import android.app.NotificationManager.INTERRUPTION_FILTER_ALL
import android.app.NotificationManager.INTERRUPTION_FILTER_PRIORITY
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.lanvavel.app.core.OptimizationNotificationController
import com.lanvavel.app.core.SystemClock
import com.lanvavel.app.data.optimization.AndroidOptimizationGateway
import com.lanvavel.app.data.optimization.GameInterventionSettings
import com.lanvavel.app.data.optimization.ShizukuAnimationScaleGateway
import com.lanvavel.app.data.optimization.ShizukuGameModeGateway
import com.lanvavel.app.data.shizuku.OfficialShizukuGateway
import com.lanvavel.app.di.AppModule
import com.lanvavel.app.domain.optimization.OptimizationExecutionMode.APPLY_UNTIL_MANUAL_RESTORE
import com.lanvavel.app.domain.optimization.OptimizationTransaction
import com.lanvavel.app.domain.optimization.TransactionState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

// A plain Application: the app's own start would open the same database beside the test.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomOptimizationRepositoryTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val nm = context.getSystemService(NotificationManager::class.java)!!
    private val db = AppModule.database(context)
    /**
     * Built once for each test instance.
     */
    private val repo = run {
        val io = AppModule.ioDispatcher()
        val shizuku = OfficialShizukuGateway(context)
        RoomOptimizationRepository(
            AppModule.optimizationDao(db), com.lanvavel.app.domain.optimization.OptimizationOperationRegistry(),
            AndroidOptimizationGateway(context), ShizukuGameModeGateway(shizuku), ShizukuAnimationScaleGateway(shizuku),
            GameInterventionSettings(), RoomLogRepository(AppModule.dao(db), io), SystemClock(), context,
            OptimizationNotificationController(context), io, AppModule.applicationScope(io),
        )
    }

    @After fun close() = db.close()

    private fun applySmart(): OptimizationTransaction = runBlocking {
        shadowOf(nm).setNotificationPolicyAccessGranted(true)
        nm.setInterruptionFilter(INTERRUPTION_FILTER_ALL)
        val preview = repo.preview("profile.smart", "Smart", null)
        // Of Smart's operations, only the interruption-filter change is executable in this setup.
        assertEquals(listOf("notification.interruption_filter"), preview.executableOperations.map { it.definition.operationId })
        repo.apply(preview, null, null, APPLY_UNTIL_MANUAL_RESTORE).getOrThrow().also {
            assertEquals(TransactionState.APPLIED, it.state)
            assertEquals(INTERRUPTION_FILTER_PRIORITY, nm.currentInterruptionFilter)
        }
    }

    /**
     * The transactions flow updates after the call returns, so this waits up to 5 s for the given
     * id to reach the state.
     */
    private fun awaitState(id: String, state: TransactionState) = runBlocking {
        withTimeout(5_000) { repo.transactions.first { list -> list.any { it.transactionId == id && it.state == state } } }
    }

    @Test
    fun applyThenRestorePutsTheFilterBackAndASecondApplyIsRefusedMeanwhile() = runBlocking {
        val tx = applySmart()
        val second = repo.apply(repo.preview("profile.smart", "Smart", null), null, null, APPLY_UNTIL_MANUAL_RESTORE)
        // While one transaction is active, another apply fails with this message instead of
        // stacking changes.
        assertEquals("Another optimization transaction is active.", second.exceptionOrNull()?.message)

        assertEquals(TransactionState.RESTORED, repo.restore(tx.transactionId).getOrThrow().state)
        assertEquals(INTERRUPTION_FILTER_ALL, nm.currentInterruptionFilter)
        awaitState(tx.transactionId, TransactionState.RESTORED)
        // Once the first transaction is restored, a new apply is allowed again.
        assertTrue(repo.apply(repo.preview("profile.smart", "Smart", null), null, null, APPLY_UNTIL_MANUAL_RESTORE).isSuccess)
    }

    @Test
    fun externalChangePausesRestoreUntilTheUserKeepsTheCurrentValue() = runBlocking {
        val tx = applySmart()
        // Someone else changes the filter after apply and before restore.
        nm.setInterruptionFilter(INTERRUPTION_FILTER_ALARMS)
        // Restore does not overwrite the outside value. It stops at PARTIALLY_RESTORED, leaves
        // ALARMS in place and posts one notification.
        assertEquals(TransactionState.PARTIALLY_RESTORED, repo.restore(tx.transactionId).getOrThrow().state)
        assertEquals(INTERRUPTION_FILTER_ALARMS, nm.currentInterruptionFilter)
        assertEquals(1, nm.activeNotifications.size)

        // Keeping the current value ends the transaction as RESTORED, clears that notification,
        // and marks the stored restore point RESTORED too.
        assertEquals(TransactionState.RESTORED, repo.keepCurrentValue(tx.transactionId).getOrThrow().state)
        assertEquals(0, nm.activeNotifications.size)
        assertEquals(INTERRUPTION_FILTER_ALARMS, nm.currentInterruptionFilter)
        awaitState(tx.transactionId, TransactionState.RESTORED)
        assertEquals("RESTORED", AppModule.optimizationDao(db).restorePoint(tx.transactionId)!!.state)
    }

    @Test
    fun restoreAllRestoresEveryActiveTransaction() = runBlocking {
        val tx = applySmart()
        val results = repo.restoreAll()
        // There is one result for each active transaction, and here only one is active.
        assertEquals(listOf(TransactionState.RESTORED), results.map { it.getOrThrow().state })
        assertEquals(INTERRUPTION_FILTER_ALL, nm.currentInterruptionFilter)
        awaitState(tx.transactionId, TransactionState.RESTORED)
        // After restoreAll, no transaction is left active in the database.
        assertEquals(0, AppModule.optimizationDao(db).activeCount())
    }
}
