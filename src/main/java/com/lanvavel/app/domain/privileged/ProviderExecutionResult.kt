/*
 * Closed set of outcomes for a provider execution: a success that names the provider and may carry
 * a verified value, or one of four failure cases, each with a message for the user.
 */
package com.lanvavel.app.domain.privileged

sealed interface ProviderExecutionResult {
    data class Success(
        val provider: ProviderKind,
        val verifiedValue: String? = null,
    ) : ProviderExecutionResult

    data class PermissionRequired(val userMessage: String) : ProviderExecutionResult

    data class Unsupported(val userMessage: String) : ProviderExecutionResult

    data class Disconnected(val userMessage: String) : ProviderExecutionResult

    data class Failed(val userMessage: String) : ProviderExecutionResult
}
