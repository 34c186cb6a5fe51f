package com.lanvavel.app.data.repository

import kotlinx.coroutines.flow.FlowCollector

// Deletes sessions older than the configured number of days; zero or less keeps everything.
internal class SessionRetentionCollector(
    private val repository: RoomGameLibraryRepository,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (value > 0) {
            // Done in Long: 30 days is 2,592,000,000 ms, beyond Int range.
            val cutoff = System.currentTimeMillis() - value.toLong() * 24L * 60L * 60L * 1000L
            repository.dao.deleteSessionsOlderThan(cutoff)
        }
    }
}
