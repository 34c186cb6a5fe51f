/*
 * Refreshable state that pairs device info with CPU info, so both arrive in one value.
 */
package com.lanvavel.app.domain.repository

import com.lanvavel.app.domain.model.CpuInfo
import com.lanvavel.app.domain.model.DeviceInfo

interface DeviceRepository : RefreshableRepository<Pair<DeviceInfo, CpuInfo>>
