/*
 * Saves device snapshots, returning a Long for each save, and exposes recent snapshots as
 * observable state.
 */
package com.lanvavel.app.domain.repository

import com.lanvavel.app.domain.model.DeviceSnapshot
import kotlinx.coroutines.flow.StateFlow

interface ScanRepository {
    val recentSnapshots: StateFlow<List<DeviceSnapshot>>
    suspend fun save(snapshot: DeviceSnapshot): Long
}
