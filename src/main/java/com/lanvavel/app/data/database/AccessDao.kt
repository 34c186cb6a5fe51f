/*
 * Room data access for provider health and cached provider capabilities. Health rows stream as a
 * Flow that re-emits when the table changes. Capability rows are read per provider and written in
 * batches, and both inserts replace any row with the same primary key.
 */
package com.lanvavel.app.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface AccessDao {
    @Query("SELECT * FROM provider_health")
    fun observeHealth(): Flow<List<ProviderHealthEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertHealth(value: ProviderHealthEntity)

    /**
     * Returns an empty list when the provider has no cached rows.
     */
    @Query("SELECT * FROM provider_capability_cache WHERE provider = :provider")
    suspend fun capabilities(provider: String): List<ProviderCapabilityCacheEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertCapabilities(values: List<ProviderCapabilityCacheEntity>)

    // Drops cached capabilities recorded on a different build, SDK level or app version.
    @Query("DELETE FROM provider_capability_cache WHERE deviceFingerprint != :fingerprint OR androidSdk != :sdk OR appVersion != :version")
    suspend fun invalidateStaleCapabilities(fingerprint: String, sdk: Int, version: String)
}
