package com.lanvavel.app.data.database

/**
 * Equality compares all four fields, including updatedAt and sizeBytes.
 */
data class GameIconCacheMetadataEntity(
    val packageName: String,
    val cacheKey: String,
    val updatedAt: Long,
    val sizeBytes: Long
)
