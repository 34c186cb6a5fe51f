/*
 * Exposes the device repository's StateFlow, which carries device and CPU details together as one
 * pair, and lets callers trigger a reload.
 */
package com.lanvavel.app.domain.usecase

import com.lanvavel.app.domain.model.CpuInfo
import com.lanvavel.app.domain.model.DeviceInfo
import com.lanvavel.app.domain.model.ResourceState
import com.lanvavel.app.domain.repository.DeviceRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.StateFlow

class GetDeviceInfoUseCase @Inject constructor(
    private val repository: DeviceRepository
) {
    operator fun invoke(): StateFlow<ResourceState<Pair<DeviceInfo, CpuInfo>>> = repository.state

    /**
     * force true selects forceRefresh and false selects refresh, with false as the default.
     */
    suspend fun refresh(force: Boolean = false) {
        if (force) repository.forceRefresh() else repository.refresh()
    }
}
