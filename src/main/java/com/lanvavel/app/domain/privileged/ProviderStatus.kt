/*
 * Lists the states a provider can be in; ProviderSelectionPolicy.select treats only Ready as
 * eligible. Most other states carry a userMessage, and Degraded also carries a retryAt value.
 */
package com.lanvavel.app.domain.privileged

sealed interface ProviderStatus {
    data object Discovering : ProviderStatus
    data object Ready : ProviderStatus
    data class PermissionRequired(val userMessage: String) : ProviderStatus
    data class PairingRequired(val userMessage: String) : ProviderStatus
    data class Starting(val userMessage: String) : ProviderStatus
    data class Connecting(val userMessage: String) : ProviderStatus
    data class Disconnected(val userMessage: String) : ProviderStatus
    data class Degraded(val userMessage: String, val retryAt: Long) : ProviderStatus
    data class Unavailable(val userMessage: String) : ProviderStatus
}
