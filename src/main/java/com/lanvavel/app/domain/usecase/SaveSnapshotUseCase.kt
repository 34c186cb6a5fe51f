/*
 * Saves a DeviceSnapshot through the injected ScanRepository and returns the Long that its save
 * call produces.
 */
package com.lanvavel.app.domain.usecase

import com.lanvavel.app.domain.model.DeviceSnapshot
import com.lanvavel.app.domain.repository.ScanRepository
import javax.inject.Inject

class SaveSnapshotUseCase @Inject constructor(
    private val repository: ScanRepository
) {
    suspend operator fun invoke(snapshot: DeviceSnapshot): Long = repository.save(snapshot)
}
