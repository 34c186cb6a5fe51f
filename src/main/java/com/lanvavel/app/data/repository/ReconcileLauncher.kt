/*
 * Turns package reconciliation into a (String) -> Unit callback. Each call launches the
 * reconciliation in the given scope and returns without waiting for it.
 */
package com.lanvavel.app.data.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ReconcileLauncher(
    private val scope: CoroutineScope,
    private val repository: RoomGameLibraryRepository
) : (String) -> Unit {
    override fun invoke(packageName: String) {
        scope.launch { repository.reconcilePackage(packageName) }
    }
}
