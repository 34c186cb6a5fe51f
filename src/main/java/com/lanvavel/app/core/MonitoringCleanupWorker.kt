/*
 * Deletes monitoring samples and summaries older than thirty days as a Hilt-injected WorkManager
 * job. schedule enqueues a daily request under a unique name. WorkManager then runs doWork, which
 * computes one cutoff and passes it to both DAO trims.
 */
package com.lanvavel.app.core

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.lanvavel.app.data.database.MonitoringDao
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.concurrent.TimeUnit

@HiltWorker
class MonitoringCleanupWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val dao: MonitoringDao
) : CoroutineWorker(context, params) {
    /**
     * Any exception from either trim becomes Result.retry(), so WorkManager runs the job again
     * later. If trimSamples succeeds but trimSummaries throws, the retry repeats both.
     */
    override suspend fun doWork(): Result = runCatching {
        val cutoff = System.currentTimeMillis() - RETENTION_MS
        dao.trimSamples(cutoff)
        dao.trimSummaries(cutoff)
    }.fold({ Result.success() }, { Result.retry() })

    companion object {
        // 30 × 24 × 60 × 60 × 1000 = 2,592,000,000 ms, which is above Int's maximum, so the L
        // suffixes keep the product from overflowing.
        const val RETENTION_MS = 30L * 24L * 60L * 60L * 1000L

        fun schedule(context: Context) {
            val request = PeriodicWorkRequestBuilder<MonitoringCleanupWorker>(1, TimeUnit.DAYS)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiresBatteryNotLow(true)
                        .build()
                )
                .build()
            // KEEP leaves an already enqueued request with this name untouched, so calling
            // schedule on every start does not reset the daily period.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                "monitoring-retention",
                ExistingPeriodicWorkPolicy.KEEP,
                request
            )
        }
    }
}
