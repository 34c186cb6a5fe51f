/*
 * Robolectric tests for the two restore paths, built from the app's real Hilt graph. The
 * repository is taken from an injected EmergencyRestoreReceiver. applySmart applies the Smart
 * profile until manual restore and checks that the interruption filter went to PRIORITY. Each test
 * then restores, one through a worker built by the app's WorkManager factory and one through the
 * notification's "Restore now" action. Each test then expects the filter back at ALL and the
 * transaction RESTORED.
 */
package com.lanvavel.app

import android.app.NotificationManager
import android.app.NotificationManager.INTERRUPTION_FILTER_ALL
import android.app.NotificationManager.INTERRUPTION_FILTER_PRIORITY
import androidx.test.core.app.ApplicationProvider
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import com.lanvavel.app.core.EmergencyRestoreReceiver
import com.lanvavel.app.core.EmergencyRestoreReceiver_GeneratedInjector
import com.lanvavel.app.core.OptimizationRestoreWorker
import com.lanvavel.app.domain.optimization.OptimizationExecutionMode.APPLY_UNTIL_MANUAL_RESTORE
import com.lanvavel.app.domain.optimization.OptimizationTransaction
import com.lanvavel.app.domain.optimization.TransactionState
import dagger.hilt.EntryPoints
import java.util.UUID
import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The timed-restore worker and the emergency-restore broadcast, with the app's own Hilt graph. */
@RunWith(RobolectricTestRunner::class)
class BackgroundJobsTest {
    /**
     * The application context is the real LanvavelApplication, so its Hilt component and
     * WorkManager configuration are the app's own.
     */
    private val app = ApplicationProvider.getApplicationContext<LanvavelApplication>()
    private val nm = app.getSystemService(NotificationManager::class.java)!!
    /**
     * Injecting a bare receiver through its generated entry point gives the test the same
     * repository the app injects elsewhere.
     */
    private val repo = EmergencyRestoreReceiver().also {
        EntryPoints.get(app, EmergencyRestoreReceiver_GeneratedInjector::class.java).injectEmergencyRestoreReceiver(it)
    }.repository

    private fun applySmart(): OptimizationTransaction = runBlocking {
        // Granting policy access and resetting the filter to ALL first gives the apply a visible
        // change to make and later undo.
        shadowOf(nm).setNotificationPolicyAccessGranted(true)
        nm.setInterruptionFilter(INTERRUPTION_FILTER_ALL)
        // getOrThrow makes a failed apply fail the test here, before any restore is tried.
        repo.apply(repo.preview("profile.smart", "Smart", null), null, null, APPLY_UNTIL_MANUAL_RESTORE).getOrThrow()
            .also { assertEquals(INTERRUPTION_FILTER_PRIORITY, nm.currentInterruptionFilter) }
    }

    /**
     * Waits on the transaction flow until this id shows as RESTORED; after 5 seconds withTimeout
     * throws and the test fails.
     */
    private fun awaitRestored(id: String) = runBlocking {
        withTimeout(5_000) { repo.transactions.first { list -> list.any { it.transactionId == id && it.state == TransactionState.RESTORED } } }
    }

    @Test
    fun restoreWorkerBuiltByTheHiltFactoryRestores(): Unit = runBlocking {
        val tx = applySmart()
        // The executor runs each task on the calling thread, so no background thread is involved.
        val direct = Executor { it.run() }
        // The progress and foreground callbacks throw, so a worker that tries to report progress
        // or go foreground fails the test.
        val params = WorkerParameters(
            UUID.randomUUID(), workDataOf(OptimizationRestoreWorker.KEY_TRANSACTION_ID to tx.transactionId), emptyList(),
            WorkerParameters.RuntimeExtras(), 0, 0, direct, Dispatchers.Default, WorkManagerTaskExecutor(direct),
            app.workManagerConfiguration.workerFactory, { _, _, _ -> error("no progress") }, { _, _, _ -> error("no foreground") },
        )
        // Creating the worker by class name through the configured factory checks that Hilt can
        // build it with its dependencies.
        val worker = app.workManagerConfiguration.workerFactory.createWorker(app, OptimizationRestoreWorker::class.java.name, params)
        assertTrue(worker is OptimizationRestoreWorker)
        // doWork is called directly, so the filter check right after sees the finished restore.
        assertEquals(ListenableWorker.Result.success(), (worker as CoroutineWorker).doWork())
        assertEquals(INTERRUPTION_FILTER_ALL, nm.currentInterruptionFilter)
        awaitRestored(tx.transactionId)
    }

    @Test
    fun notificationRestoreActionRestoresTheAppliedTransaction() {
        val tx = applySmart()
        // Collects every action titled "Restore now" across all posted notifications.
        fun shown() = shadowOf(nm).allNotifications.flatMap { it.actions.orEmpty().toList() }.filter { it.title == "Restore now" }
        // Sending the action's PendingIntent delivers the emergency-restore broadcast.
        shown().first().actionIntent.send()
        val deadline = System.currentTimeMillis() + 5_000
        // The restore runs asynchronously, so the loop idles the main looper every 20 ms until the
        // action is gone and the filter is ALL, giving up after 5 seconds.
        while ((shown().isNotEmpty() || nm.currentInterruptionFilter != INTERRUPTION_FILTER_ALL) && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(); Thread.sleep(20)
        }
        // These asserts run after the loop, so a timeout shows up as a failed check, not a hang.
        assertEquals(INTERRUPTION_FILTER_ALL, nm.currentInterruptionFilter)
        awaitRestored(tx.transactionId)
        assertTrue(shown().isEmpty())
    }
}
