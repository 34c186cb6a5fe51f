/*
 * Wraps ScanManager's scan as an injectable use case that can be called like a function.
 */
package com.lanvavel.app.core

import com.lanvavel.app.domain.model.DeviceSnapshot
import javax.inject.Inject

class ScanDeviceUseCase @Inject constructor(private val manager: ScanManager) {
    /**
     * Calling with no argument passes force = true to the scan.
     */
    suspend operator fun invoke(force: Boolean = true): Result<DeviceSnapshot> = manager.scan(force)
}
