/*
 * Contract for coordinating providers: it observes their descriptors, maps a capability to a
 * descriptor, and executes requests.
 */
package com.lanvavel.app.domain.privileged

import kotlinx.coroutines.flow.StateFlow

interface PrivilegedProviderManager {
    val providers: StateFlow<List<ProviderDescriptor>>

    fun providerFor(
        capability: ProviderCapability
    ): ProviderDescriptor

    suspend fun execute(
        request: ProviderRequest
    ): ProviderExecutionResult
}
