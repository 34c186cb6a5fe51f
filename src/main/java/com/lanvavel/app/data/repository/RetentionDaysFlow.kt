/*
 * Adapts a settings flow into a cold Int flow that emits sessionRetentionDays once per settings
 * emission, repeats included.
 */
package com.lanvavel.app.data.repository

import com.lanvavel.app.domain.model.AppSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RetentionDaysFlow(
    private val source: Flow<AppSettings>,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect { collector.emit(it.sessionRetentionDays) }
    }
}
