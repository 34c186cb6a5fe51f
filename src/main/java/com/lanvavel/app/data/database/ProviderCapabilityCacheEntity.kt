package com.lanvavel.app.data.database

import androidx.room.Entity

/**
 * Keyed by provider and capability, so each pair holds one cached result.
 */
@Entity(tableName = "provider_capability_cache", primaryKeys = ["provider", "capability"])
data class ProviderCapabilityCacheEntity(
    val provider: String,
    val capability: String,
    val supported: Boolean,
    val deviceFingerprint: String,
    val androidSdk: Int,
    val appVersion: String,
    val providerIdentity: String,
    val providerInstance: String?,
    val checkedAt: Long,
)
