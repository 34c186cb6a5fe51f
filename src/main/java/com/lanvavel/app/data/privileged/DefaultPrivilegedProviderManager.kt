/*
 * Routes privileged requests to one of three provider implementations and keeps per-provider
 * health statistics. The stored preferred access method, the live list of provider descriptors and
 * the in-memory health map feed ProviderSelectionPolicy whenever a capability needs a provider.
 * execute selects a provider, times its call and folds the outcome into the health map. It then
 * writes that record to AccessDao on the application scope without waiting for the write.
 */
package com.lanvavel.app.data.privileged

import com.lanvavel.app.data.database.AccessDao
import com.lanvavel.app.data.database.ProviderHealthEntity
import com.lanvavel.app.domain.privileged.AccessPreference
import com.lanvavel.app.domain.privileged.PrivilegedProvider
import com.lanvavel.app.domain.privileged.PrivilegedProviderManager
import com.lanvavel.app.domain.privileged.ProviderCapability
import com.lanvavel.app.domain.privileged.ProviderDescriptor
import com.lanvavel.app.domain.privileged.ProviderExecutionResult
import com.lanvavel.app.domain.privileged.ProviderHealth
import com.lanvavel.app.domain.privileged.ProviderKind
import com.lanvavel.app.domain.privileged.ProviderRequest
import com.lanvavel.app.domain.privileged.ProviderSelectionPolicy
import com.lanvavel.app.domain.repository.SettingsRepository

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@Singleton
class DefaultPrivilegedProviderManager @Inject constructor(
    private val standard: StandardAndroidProvider,
    private val shizuku: ShizukuPrivilegedProvider,
    private val local: LanvavelLocalProvider,
    private val settings: SettingsRepository,
    private val accessDao: AccessDao,
    @Named("application") private val scope: CoroutineScope,
) : PrivilegedProviderManager {
    /**
     * execute looks up the selected descriptor's kind here with first, so every kind the policy
     * can return has to belong to one of these three instances.
     */
    private val implementations = listOf(shizuku, local, standard)
    /**
     * An unknown stored value makes valueOf throw, which falls back to AUTOMATIC; Eagerly keeps
     * .value current for providerFor without any collector.
     */
    private val preference = settings.settings.map {
        runCatching { AccessPreference.valueOf(it.preferredAccessMethod) }.getOrDefault(AccessPreference.AUTOMATIC)
    }.stateIn(scope, SharingStarted.Eagerly, AccessPreference.AUTOMATIC)
    /**
     * Starts empty, so a kind with no recorded call gets a default ProviderHealth the first time
     * it is updated.
     */
    private val health = MutableStateFlow<Map<ProviderKind, ProviderHealth>>(emptyMap())
    /**
     * Seeded with each descriptor's current value so providers.value is usable before combine
     * first emits.
     */
    override val providers: StateFlow<List<ProviderDescriptor>> = combine(implementations.map { it.descriptor }) { it.toList() }
        .stateIn(scope, SharingStarted.Eagerly, implementations.map { it.descriptor.value })

    override fun providerFor(capability: ProviderCapability): ProviderDescriptor =
        ProviderSelectionPolicy.select(capability, providers.value, preference.value, health.value)
            ?: throw NoSuchElementException("No active provider supports $capability.")

    override suspend fun execute(request: ProviderRequest): ProviderExecutionResult {
        // Any failure from providerFor, including its NoSuchElementException, becomes Unsupported.
        // The four graphics-related capabilities get a message about compatibility testing instead
        // of the generic one.
        val selected = runCatching { providerFor(request.capability) }.getOrNull() ?: return ProviderExecutionResult.Unsupported(
            if (request.capability in setOf(ProviderCapability.GAME_MODE, ProviderCapability.FPS_TARGET, ProviderCapability.RENDER_SCALE, ProviderCapability.GRAPHICS_DRIVER)) {
                "This control is unavailable until it passes device compatibility testing."
            } else "No active provider supports this control.",
        )
        val provider = implementations.first { it.descriptor.value.kind == selected.kind }
        // Wall-clock timing: a call starting at 1000 ms and ending at 1250 ms records a 250 ms
        // success latency, while a failure records only the finish time.
        val started = System.currentTimeMillis()
        val result = provider.execute(request)
        val finished = System.currentTimeMillis()
        // update retries on a concurrent change, so no other execute's health record is lost.
        health.update { map ->
            val current = map.toMutableMap()
            val before = current[selected.kind] ?: ProviderHealth()
            current[selected.kind] = if (result is ProviderExecutionResult.Success) {
                before.recordSuccess(finished - started)
            } else {
                before.recordFailure(finished)
            }
            // Returning a new map is what makes the StateFlow emit.
            current
        }
        // Persist the updated health record off the caller's thread
        health.value[selected.kind]?.let {
            // Launched on the application scope, so the write is not tied to the caller and is not
            // awaited; the last field stores the finish time.
            scope.launch(Dispatchers.IO) {
                accessDao.upsertHealth(
                    ProviderHealthEntity(
                        selected.kind.name,
                        it.successes,
                        it.verificationSuccesses,
                        it.restoreSuccesses,
                        it.binderDeaths,
                        it.timeouts,
                        it.averageLatencyMs,
                        it.recentFailures.joinToString(","),
                        it.circuitOpenUntil,
                        finished,
                    )
                )
            }
        }
        // The provider's result is returned unchanged, whether it succeeded or failed.
        return result
    }
}
