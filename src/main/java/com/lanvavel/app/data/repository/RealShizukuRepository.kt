/*
 * Forwards Shizuku connection state, refresh calls and permission requests straight to
 * ShizukuManager, adding no logic or state of its own.
 */
package com.lanvavel.app.data.repository

import com.lanvavel.app.core.ShizukuManager
import com.lanvavel.app.domain.repository.ShizukuRepository
import com.lanvavel.app.domain.shizuku.ShizukuConnectionState
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.StateFlow

@Singleton
class RealShizukuRepository @Inject constructor(private val manager: ShizukuManager) :
    ShizukuRepository {
    /**
     * Reuses the manager's own flow rather than building one, so observers of this repository and
     * of the manager see the same updates.
     */
    override val state: StateFlow<ShizukuConnectionState> = manager.state
    override suspend fun refresh() = manager.refresh()
    override fun requestPermission() = manager.requestPermission()
}
