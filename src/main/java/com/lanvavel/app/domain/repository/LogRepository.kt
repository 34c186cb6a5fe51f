/*
 * Records one log entry per call: category, severity, source, result text and duration.
 */
package com.lanvavel.app.domain.repository

interface LogRepository {
    suspend fun log(
        category: String,
        severity: String,
        source: String,
        result: String,
        durationMs: Long,
    )
}
