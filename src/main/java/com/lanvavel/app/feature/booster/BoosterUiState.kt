/*
 * Holds the immutable screen state for the booster feature: game library, profiles, current
 * selection and preview, optimization transactions, restore points and console output. Every field
 * has a default, so BoosterUiState() yields a usable empty state, and changes are made with copy.
 */
package com.lanvavel.app.feature.booster

import com.lanvavel.app.domain.game.GameLibraryItem
import com.lanvavel.app.domain.game.GameProfile
import com.lanvavel.app.domain.optimization.BoostConsoleLine
import com.lanvavel.app.domain.optimization.OptimizationExecutionMode
import com.lanvavel.app.domain.optimization.OptimizationTransaction
import com.lanvavel.app.domain.optimization.ProfileResolution
import com.lanvavel.app.domain.optimization.RestorePoint

/**
 * By default no package is selected and the profile id is profile.smart. The execution mode
 * applies until a manual restore, the duration is 30 minutes, the render scale is 1f, and the
 * renderer is the text System default.
 */
data class BoosterUiState(
    val games: List<GameLibraryItem> = emptyList(),
    val profiles: List<GameProfile> = emptyList(),
    val selectedPackage: String? = null,
    val selectedProfileId: String = "profile.smart",
    val preview: ProfileResolution? = null,
    val transactions: List<OptimizationTransaction> = emptyList(),
    val activeTransactions: List<OptimizationTransaction> = emptyList(),
    val restorePoints: List<RestorePoint> = emptyList(),
    val activeGameSessionId: String? = null,
    val executionMode: OptimizationExecutionMode = OptimizationExecutionMode.APPLY_UNTIL_MANUAL_RESTORE,
    val durationMinutes: Int = 30,
    val busy: Boolean = false,
    val message: String? = null,
    val advancedEngineReady: Boolean = false,
    val consoleLines: List<BoostConsoleLine> = emptyList(),
    val consoleEnabled: Boolean = true,
    val successAsciiEnabled: Boolean = true,
    val renderScale: Float = 1f,
    val renderer: String = "System default"
)
