/*
 * Runs one device scan: six repositories are refreshed concurrently, and each is awaited until its
 * state stops loading. The graphics result then drives capability evaluation, and a DeviceSnapshot
 * is assembled from all the values and saved. Any state other than success becomes an exception,
 * so a single failing repository fails the whole scan and comes back as a failed Result. Either
 * outcome is logged with the elapsed milliseconds.
 */
package com.lanvavel.app.core

import com.lanvavel.app.domain.model.DeviceSnapshot
import com.lanvavel.app.domain.model.ResourceState
import com.lanvavel.app.domain.repository.BatteryRepository
import com.lanvavel.app.domain.repository.CapabilityRepository
import com.lanvavel.app.domain.repository.DeviceRepository
import com.lanvavel.app.domain.repository.DisplayRepository
import com.lanvavel.app.domain.repository.GraphicsRepository
import com.lanvavel.app.domain.repository.LogRepository
import com.lanvavel.app.domain.repository.MemoryRepository
import com.lanvavel.app.domain.repository.RefreshableRepository
import com.lanvavel.app.domain.repository.ScanRepository
import com.lanvavel.app.domain.repository.StorageRepository

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first

/**
 * Coordinates the collection of every repository, assembles the domain
 * snapshot and persists it.
 */
@Singleton
class ScanManager @Inject constructor(
    private val deviceRepository: DeviceRepository,
    private val batteryRepository: BatteryRepository,
    private val memoryRepository: MemoryRepository,
    private val storageRepository: StorageRepository,
    private val graphicsRepository: GraphicsRepository,
    private val displayRepository: DisplayRepository,
    private val capabilityRepository: CapabilityRepository,
    private val scanRepository: ScanRepository,
    private val logRepository: LogRepository
) {
    /**
     * With force false, each repository's refresh() is called instead of forceRefresh().
     */
    suspend fun scan(force: Boolean = true): Result<DeviceSnapshot> {
        val startedAt = System.currentTimeMillis()
        val result = runCatching {
            // If any async block throws, coroutineScope cancels the other children and rethrows,
            // and runCatching turns that into a failed Result.
            coroutineScope {
                val device = async { refresh(deviceRepository, force) }
                val battery = async { refresh(batteryRepository, force) }
                val memory = async { refresh(memoryRepository, force) }
                val storage = async { refresh(storageRepository, force) }
                val graphics = async { refresh(graphicsRepository, force) }
                val display = async { refresh(displayRepository, force) }
                val deviceValue = device.await()
                val graphicsInfo = graphics.await()
                // Evaluation has to finish before the state is read, because the capability state
                // is taken from the flow's current value without waiting for loading to end.
                capabilityRepository.evaluate(graphicsInfo)
                val capabilities = capabilityRepository.state.first().requireSuccess()
                // The timestamp is taken at assembly time, and the device result is a pair split
                // into the first two fields. Saving happens only after construction succeeds, and
                // a throwing save also fails the scan.
                DeviceSnapshot(
                    System.currentTimeMillis(),
                    deviceValue.first, deviceValue.second, memory.await(),
                    storage.await(), battery.await(), display.await(), graphicsInfo, capabilities
                ).also { scanRepository.save(it) }
            }
        }
        // The duration covers refresh, evaluation and save. For example, a start at 1000 and an
        // end at 1450 logs 450.
        result.onSuccess { logRepository.log("Device", "INFO", "ScanManager", "Scan completed", System.currentTimeMillis() - startedAt) }
        // An exception with a null message is logged as "Scan failed".
        result.onFailure { error -> logRepository.log("Error", "ERROR", "ScanManager", error.message ?: "Scan failed", System.currentTimeMillis() - startedAt) }
        return result
    }

    // Triggers a (forced) refresh and waits for the first state that is no longer loading.
    private suspend fun <T> refresh(repository: RefreshableRepository<T>, force: Boolean): T {
        if (force) {
            repository.forceRefresh()
        } else {
            repository.refresh()
        }
        // This suspends until the first state that is not loading, which then either yields data
        // or throws through requireSuccess.
        return repository.state.first { it !is ResourceState.Loading }.requireSuccess()
    }

    private fun <T> ResourceState<T>.requireSuccess(): T = when (this) {
        is ResourceState.Success -> data
        is ResourceState.Error -> throw IllegalStateException(error.description.toString())
        is ResourceState.Unavailable -> throw IllegalStateException(reason.toString())
        // This case is reachable only from the capability read, because refresh filters out the
        // loading state first.
        ResourceState.Loading -> throw IllegalStateException("Collection did not finish")
    }
}
