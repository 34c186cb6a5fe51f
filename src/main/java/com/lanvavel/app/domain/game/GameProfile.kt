/*
 * Immutable settings profile identified by id and grouped by ProfileKind.
 */
package com.lanvavel.app.domain.game

/**
 * Each preference is a plain string defaulting to literal text such as Device default or Balanced,
 * not a typed value.
 */
data class GameProfile(
    val id: String,
    val name: String,
    val description: String,
    val kind: ProfileKind,
    val targetFps: String = "Device default",
    val preferredRefreshRate: String = "Device default",
    val thermalPreference: String = "Balanced",
    val batteryPreference: String = "Balanced",
    val rendererPreference: String = "System default",
    val notes: String = "",
)
