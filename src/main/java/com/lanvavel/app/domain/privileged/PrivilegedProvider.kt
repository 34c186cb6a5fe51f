/*
 * Contract for one privileged backend: an observable descriptor plus suspending execution of
 * requests.
 */
package com.lanvavel.app.domain.privileged

import kotlinx.coroutines.flow.StateFlow

interface PrivilegedProvider {
    val descriptor: StateFlow<ProviderDescriptor>

    suspend fun execute(
        request: ProviderRequest
    ): ProviderExecutionResult
}
