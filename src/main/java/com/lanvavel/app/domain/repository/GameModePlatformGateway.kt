/*
 * Gives per-package access to game mode and intervention config, both as strings; each call
 * returns a Result, so failures come back as values.
 */
package com.lanvavel.app.domain.repository

interface GameModePlatformGateway {
    fun capability(packageName: String): Result<GameModeCapability>

    fun setMode(packageName: String, mode: String): Result<Unit>

    fun interventionConfig(packageName: String): Result<String>

    fun setInterventionConfig(packageName: String, config: String): Result<Unit>
}
