/*
 * Queries and sets Android Game Mode and game intervention configs for a package through Shizuku,
 * wrapping each outcome in Result. The getters check the SDK level and Shizuku readiness first.
 * Each setter writes and then verifies by reading back through its matching getter, so the setters
 * meet those checks only after the write has been attempted.
 */
package com.lanvavel.app.data.optimization

import android.content.pm.PackageManager
import android.os.Build
import com.lanvavel.app.data.shizuku.ShizukuGateway
import com.lanvavel.app.domain.repository.GameModeCapability
import com.lanvavel.app.domain.repository.GameModePlatformGateway
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ShizukuGameModeGateway @Inject constructor(
    private val shizuku: ShizukuGateway,
) : GameModePlatformGateway {
    override fun capability(packageName: String): Result<GameModeCapability> = runCatching {
        require(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            "Android Game Mode requires Android 12 or newer."
        }
        require(shizuku.pingBinder() && shizuku.checkPermission() == PackageManager.PERMISSION_GRANTED) {
            "Shizuku is not ready."
        }
        GameModeOutputParser.parse(shizuku.listGameModes(packageName))
    }

    override fun setMode(packageName: String, mode: String): Result<Unit> = runCatching {
        // "unsupported" can be read back as a current mode but is rejected here, so only these
        // four modes can be set.
        require(mode in setOf("standard", "performance", "battery", "custom"))
        shizuku.setGameMode(packageName, mode)
        val verified = capability(packageName).getOrThrow()
        check(verified.current == mode) { "Game Mode verification failed." }
    }

    override fun interventionConfig(packageName: String): Result<String> = runCatching {
        require(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            "Game interventions require Android 12 or newer."
        }
        require(shizuku.pingBinder() && shizuku.checkPermission() == PackageManager.PERMISSION_GRANTED) {
            "Shizuku is not ready."
        }
        // An unset config reads back as "null" and is reported as the deletion marker.
        shizuku.readGameInterventions(packageName).trim().let {
            if (it == "null") "__DELETE__" else it
        }
    }

    override fun setInterventionConfig(packageName: String, config: String): Result<Unit> = runCatching {
        shizuku.writeGameInterventions(packageName, config)
        // The read-back is trimmed and turns "null" into the deletion marker, so verification
        // passes only when config already equals that normalized form.
        check(interventionConfig(packageName).getOrThrow() == config) {
            "Game intervention verification failed."
        }
    }
}
