package com.lanvavel.app.data.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Keyed by provider alone, so each provider holds at most one cached capability result.
 */
@Entity(tableName = "provider_capability_cache")
data class ProviderCapabilityCacheEntity(
    @PrimaryKey val provider: String,
    val capability: String,
    val supported: Boolean,
    val deviceFingerprint: String,
    val androidSdk: Int,
    val appVersion: String,
    val providerIdentity: String,
    val providerInstance: String?,
    val checkedAt: Long,
)
