/*
 * Saves activity log entries through the DAO on the injected IO dispatcher and trims the stored
 * entries after each insert.
 */
package com.lanvavel.app.data.repository

import com.lanvavel.app.data.database.ActivityLogEntity
import com.lanvavel.app.data.database.LanvavelDao
import com.lanvavel.app.domain.repository.LogRepository
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

@Singleton
class RoomLogRepository @Inject constructor(
    private val dao: LanvavelDao,
    @Named("io") private val dispatcher: CoroutineDispatcher
) : LogRepository {
    /**
     * Each entry is stamped with the current wall-clock time, so callers supply only the category,
     * severity, source, result text and duration.
     */
    override suspend fun log(
        category: String,
        severity: String,
        source: String,
        result: String,
        durationMs: Long
    ) {
        // The insert and the trim run in the same dispatcher block, in that order, so the trim
        // also counts the new entry.
        withContext(dispatcher) {
            dao.insertLog(
                ActivityLogEntity(
                    timestamp = System.currentTimeMillis(),
                    category = category,
                    severity = severity,
                    source = source,
                    result = result,
                    durationMs = durationMs
                )
            )
            // Keep only the most recent log entries.
            dao.trimLogs(200)
        }
    }
}
