/*
 * Contract for a detector that publishes a ForegroundDetectionState through a StateFlow, with
 * start/stop control and a usage-access check.
 */
package com.lanvavel.app.data.datasource

import com.lanvavel.app.domain.game.ForegroundDetectionState
import kotlinx.coroutines.flow.StateFlow

interface ForegroundApplicationDetector {
    val state: StateFlow<ForegroundDetectionState>

    fun hasUsageAccess(): Boolean

    fun start()

    fun stop()
}
