/*
 * Supplies device and CPU details as a single value through the shared BaseSystemRepository,
 * handing the base class the dispatcher bound under the name "io".
 */
package com.lanvavel.app.data.repository

import com.lanvavel.app.data.datasource.AndroidSystemDataSource
import com.lanvavel.app.domain.model.CpuInfo
import com.lanvavel.app.domain.model.DeviceInfo
import com.lanvavel.app.domain.repository.DeviceRepository
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher

@Singleton
class RealDeviceRepository @Inject constructor(
    private val source: AndroidSystemDataSource,
    @Named("io") dispatcher: CoroutineDispatcher,
) : BaseSystemRepository<Pair<DeviceInfo, CpuInfo>>(dispatcher), DeviceRepository {
    /**
     * Both reads happen in one call, device info first, so the two results arrive together as a
     * Pair.
     */
    override fun collect(): Pair<DeviceInfo, CpuInfo> = source.deviceInfo() to source.cpuInfo()
}
