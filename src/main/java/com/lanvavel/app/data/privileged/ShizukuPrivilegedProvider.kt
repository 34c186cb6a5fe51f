/*
 * Turns the Shizuku connection state from the repository into a provider descriptor that is kept
 * as a StateFlow, and answers execution requests against that descriptor. The flow is collected
 * eagerly in the application scope, so descriptor.value always holds the latest mapped state
 * without any subscriber. execute performs no privileged work: both of its branches return
 * Unsupported, and only the message differs.
 */
package com.lanvavel.app.data.privileged

import com.lanvavel.app.domain.privileged.PrivilegedProvider
import com.lanvavel.app.domain.privileged.ProviderCapability
import com.lanvavel.app.domain.privileged.ProviderDescriptor
import com.lanvavel.app.domain.privileged.ProviderExecutionResult
import com.lanvavel.app.domain.privileged.ProviderKind
import com.lanvavel.app.domain.privileged.ProviderRequest
import com.lanvavel.app.domain.privileged.ProviderStatus
import com.lanvavel.app.domain.repository.ShizukuRepository
import com.lanvavel.app.domain.shizuku.ShizukuConnectionState
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@Singleton
class ShizukuPrivilegedProvider @Inject constructor(
    repository: ShizukuRepository,
    @Named("application") scope: CoroutineScope,
) : PrivilegedProvider {
    /**
     * Ready maps to Ready; the three permission states map to PermissionRequired; ServiceDied maps
     * to Disconnected; any other state maps to Unavailable. Until the repository's first value is
     * mapped, the stateIn seed below supplies a "checking" Unavailable descriptor with no
     * capabilities.
     */
    override val descriptor: StateFlow<ProviderDescriptor> = repository.state.map { state ->
        val status = when (state) {
            is ShizukuConnectionState.Ready -> ProviderStatus.Ready
            is ShizukuConnectionState.PermissionNotRequested,
            is ShizukuConnectionState.PermissionDenied,
            is ShizukuConnectionState.PermissionDeniedPermanently -> ProviderStatus.PermissionRequired("Approve Lanvavel in Shizuku.")
            is ShizukuConnectionState.ServiceDied -> ProviderStatus.Disconnected("Advanced Engine disconnected.")
            else -> ProviderStatus.Unavailable("Advanced Engine is not ready.")
        }
        ProviderDescriptor(
            kind = ProviderKind.SHIZUKU,
            displayName = "Shizuku",
            status = status,
            capabilities = if (status is ProviderStatus.Ready) {
                // Capabilities are advertised only while Ready, so in every other status the set
                // is empty and execute falls into its second branch.
                setOf(ProviderCapability.SHIZUKU_DIAGNOSTICS, ProviderCapability.SAFE_ACCEPTANCE_TEST)
            } else emptySet(),
        )
    }.stateIn(scope, SharingStarted.Eagerly, ProviderDescriptor(
        ProviderKind.SHIZUKU,
        "Shizuku",
        ProviderStatus.Unavailable("Advanced Engine is checking."),
        emptySet(),
    ))

    /**
     * Reads descriptor.value at call time. If the requested capability is listed, the caller is
     * pointed to the dedicated diagnostic flow. If it is not, for example because Shizuku is
     * disconnected, the validation message is returned instead.
     */
    override suspend fun execute(request: ProviderRequest): ProviderExecutionResult =
        if (request.capability in descriptor.value.capabilities) {
            ProviderExecutionResult.Unsupported("Use the dedicated verified diagnostic flow for this operation.")
        } else {
            ProviderExecutionResult.Unsupported("This privileged operation has not passed physical-device validation.")
        }
}
