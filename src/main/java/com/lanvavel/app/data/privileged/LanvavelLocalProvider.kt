/*
 * Publishes the local engine client's connection state as a provider descriptor and declines every
 * execution request. The descriptor is a StateFlow started eagerly in the injected application
 * scope. It therefore follows the client state from construction onward, and it reports a
 * pairing-required status until the first mapped value arrives.
 */
package com.lanvavel.app.data.privileged

import android.os.Build
import com.lanvavel.app.domain.privileged.ExecutionIdentity
import com.lanvavel.app.domain.privileged.PrivilegedProvider
import com.lanvavel.app.domain.privileged.ProviderDescriptor
import com.lanvavel.app.domain.privileged.ProviderExecutionResult
import com.lanvavel.app.domain.privileged.ProviderKind
import com.lanvavel.app.domain.privileged.ProviderRequest
import com.lanvavel.app.domain.privileged.ProviderStatus
import com.lanvavel.app.localengine.client.LocalEngineClient
import com.lanvavel.app.localengine.client.LocalEngineState
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@Singleton
class LanvavelLocalProvider @Inject constructor(
    @Named("application") scope: CoroutineScope,
) : PrivilegedProvider {
    /**
     * The client is built here rather than injected, so each instance of this class owns its own
     * client.
     */
    private val client: LocalEngineClient = LocalEngineClient()

    /**
     * The SDK check is evaluated before any engine state, so below Android 11 the status is
     * Unavailable even when the client reports READY. Any state not matched by the first four
     * branches falls through to PairingRequired.
     */
    override val descriptor: StateFlow<ProviderDescriptor> = client.state.map { state ->
        val status = when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.R -> ProviderStatus.Unavailable("Wireless Debugging requires Android 11 or newer.")
            state == LocalEngineState.READY -> ProviderStatus.Ready
            state == LocalEngineState.CONNECTING -> ProviderStatus.Connecting("Authenticating the Local Engine.")
            state == LocalEngineState.STARTING -> ProviderStatus.Starting("Starting the Local Engine.")
            state == LocalEngineState.DISCONNECTED -> ProviderStatus.Disconnected("Lanvavel Engine is disconnected.")
            else -> ProviderStatus.PairingRequired("Wireless Debugging setup and physical validation are required.")
        }
        // The protocol version is read from the client only when the status is Ready, and it is
        // null in every other case.
        ProviderDescriptor(
            kind = ProviderKind.LANVAVEL_LOCAL,
            displayName = "Lanvavel Engine",
            status = status,
            capabilities = emptySet(),
            identity = ExecutionIdentity.UNKNOWN,
            protocolVersion = if (status is ProviderStatus.Ready) client.protocolVersion else null,
        )
    }.stateIn(scope, SharingStarted.Eagerly, ProviderDescriptor(
        kind = ProviderKind.LANVAVEL_LOCAL,
        displayName = "Lanvavel Engine",
        status = ProviderStatus.PairingRequired("Wireless Debugging setup is required."),
        capabilities = emptySet(),
    ))

    /**
     * The request is ignored, and the narrowed return type guarantees that callers always receive
     * Unsupported.
     */
    override suspend fun execute(
        request: ProviderRequest,
    ): ProviderExecutionResult.Unsupported = ProviderExecutionResult.Unsupported("Lanvavel Engine has not completed an authenticated device handshake.")
}
