package com.lanvavel.app.data.database

/**
 * id defaults to 0L, so a backup can be built without supplying one.
 */
data class SettingsBackupEntity(
    val id: Long = 0L,
    val timestamp: Long,
    val serializedSettings: String
)
