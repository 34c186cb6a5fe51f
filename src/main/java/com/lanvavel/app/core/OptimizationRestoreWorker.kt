/*
 * Runs a background job that restores the transaction named in its input data through the
 * repository, retrying a failed restore a bounded number of times.
 */
package com.lanvavel.app.core

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.lanvavel.app.domain.repository.OptimizationRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

@HiltWorker
class OptimizationRestoreWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val repository: OptimizationRepository,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): ListenableWorker.Result {
        // With no transaction id there is nothing to restore, so the work fails at once instead of
        // retrying.
        val transactionId = inputData.getString(KEY_TRANSACTION_ID)
            ?: return ListenableWorker.Result.failure()
        return repository.restore(transactionId = transactionId).fold(
            onSuccess = { ListenableWorker.Result.success() },
            onFailure = {
                if (runAttemptCount < MAX_ATTEMPTS) ListenableWorker.Result.retry()
                else ListenableWorker.Result.failure()
            },
        )
    }

    companion object {
        const val KEY_TRANSACTION_ID = "transaction_id"
        /**
         * runAttemptCount starts at 0, so failures on runs 0 and 1 retry and a failure on run 2 is
         * final, giving at most three runs.
         */
        const val MAX_ATTEMPTS = 2
        fun uniqueName(transactionId: String) = "optimization-restore-$transactionId"
    }
}
