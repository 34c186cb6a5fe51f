/*
 * Exposes a small set of shell operations: global animation-scale settings through settings, game
 * modes through cmd game, and per-package game_overlay entries through device_config. Each method
 * checks its arguments before it calls runFixed. The checks are allow-lists, a numeric range,
 * PackageNameValidator or the CONFIG regex, and a rejected value throws IllegalArgumentException
 * before any process starts. runFixed passes each argument separately to ProcessBuilder with no
 * shell, and turns a nonzero exit status into IllegalStateException. destroy ends the whole
 * hosting process.
 */
package com.lanvavel.app.shizuku

import com.lanvavel.app.domain.game.PackageNameValidator
import kotlin.system.exitProcess

class ShizukuSafeSettingsService : IShizukuSafeSettingsService.Stub() {
    override fun readWindowAnimationScale(): String =
        runFixed("settings", "get", "global", "window_animation_scale")

    override fun writeWindowAnimationScale(value: String): String {
        // Only these two exact strings pass, so "1", "0.50" or "1.00" is rejected.
        require(value in setOf("0.5", "1.0")) { "Unapproved animation scale" }
        return runFixed("settings", "put", "global", "window_animation_scale", value)
    }

    override fun readAnimationScales(): String =
        listOf("window_animation_scale", "transition_animation_scale", "animator_duration_scale")
            .joinToString(",") { key -> runFixed("settings", "get", "global", key).ifBlank { "1.0" } }

    override fun writeAnimationScales(values: String): String {
        val parsed = values.split(',')
        // There must be exactly three comma-separated parts, each parsing as a float from 0 to 10
        // inclusive, so "1,1" or "0.5,x,1" fails.
        require(parsed.size == 3 && parsed.all { value -> value.toFloatOrNull()?.let { it in 0f..10f } == true }) {
            "Unapproved animation scales"
        }
        // Keys are written one at a time, so a failing put throws after the earlier keys are
        // already changed.
        listOf("window_animation_scale", "transition_animation_scale", "animator_duration_scale")
            .zip(parsed)
            .forEach { (key, scale) -> runFixed("settings", "put", "global", key, scale) }
        // The caller gets the values read back from settings, not the input string.
        return readAnimationScales()
    }

    override fun listGameModes(packageName: String): String {
        requirePackageName(packageName)
        return runFixed("cmd", "game", "list-modes", packageName)
    }

    override fun setGameMode(packageName: String, mode: String): String {
        requirePackageName(packageName)
        require(mode in setOf("standard", "performance", "battery", "custom")) { "Unapproved game mode" }
        return runFixed("cmd", "game", "mode", mode, packageName)
    }

    override fun readGameInterventions(packageName: String): String {
        requirePackageName(packageName)
        return runFixed("device_config", "get", "game_overlay", packageName)
    }

    override fun writeGameInterventions(packageName: String, config: String): String {
        requirePackageName(packageName)
        // The sentinel is checked before the regex, so it deletes the entry instead of being
        // rejected.
        if (config == DELETE_CONFIG) {
            return runFixed("device_config", "delete", "game_overlay", packageName)
        }
        // matches needs the whole string to fit, for example
        // "mode=2,downscaleFactor=0.75,fps=60,useAngle=false".
        require(CONFIG.matches(config)) { "Unapproved game intervention config" }
        return runFixed("device_config", "put", "game_overlay", packageName, config)
    }

    override fun destroy() {
        exitProcess(0)
    }

    // Runs a fixed command; output and error text are truncated before use.
    private fun runFixed(vararg command: String): String {
        val process = ProcessBuilder(*command).redirectErrorStream(false).start()
        val output = process.inputStream.bufferedReader().use { it.readText() }.take(256)
        val error = process.errorStream.bufferedReader().use { it.readText() }.take(96)
        val status = process.waitFor()
        // The message carries at most 96 characters of stderr.
        check(status == 0) { "Approved operation failed ($status): $error" }
        // Trimming happens after the 256-character cut, so the result is never longer than 256.
        return output.trim()
    }

    private fun requirePackageName(value: String) {
        require(PackageNameValidator.isValid(value)) { "Invalid package name" }
    }

    private companion object {
        val CONFIG: Regex = Regex(
            "mode=2,downscaleFactor=(0\\.5|0\\.75|0\\.9|1\\.0),fps=(0|30|40|45|60|90|120),useAngle=(true|false)"
        )
        const val DELETE_CONFIG = "__DELETE__"
    }
}
