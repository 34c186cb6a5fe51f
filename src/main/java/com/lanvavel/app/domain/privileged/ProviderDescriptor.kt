/*
 * Describes a provider by kind, display name, status and capability set; identity defaults to
 * UNKNOWN and protocol version to null.
 */
package com.lanvavel.app.domain.privileged

data class ProviderDescriptor(
    val kind: ProviderKind,
    val displayName: String,
    val status: ProviderStatus,
    val capabilities: Set<ProviderCapability>,
    val identity: ExecutionIdentity = ExecutionIdentity.UNKNOWN,
    val protocolVersion: Int? = null,
)
