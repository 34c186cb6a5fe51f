/*
 * Pairs a ProviderCapability with an optional string value to request.
 */
package com.lanvavel.app.domain.privileged

data class ProviderRequest(
    val capability: ProviderCapability,
    val value: String? = null,
)
