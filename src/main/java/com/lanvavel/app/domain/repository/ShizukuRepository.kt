/*
 * Tracks the Shizuku connection state. refresh suspends, while requestPermission is a plain call
 * that returns a Boolean.
 */
package com.lanvavel.app.domain.repository

import com.lanvavel.app.domain.shizuku.ShizukuConnectionState
import kotlinx.coroutines.flow.StateFlow

interface ShizukuRepository {
    val state: StateFlow<ShizukuConnectionState>

    suspend fun refresh()

    fun requestPermission(): Boolean
}
