/*
 * Records a user's confirmation that an installed app is a game. It stores the decision, upserts a
 * game row marked as a user-confirmed game in the given profile, and removes the app from the
 * in-memory suggestion list. It then writes an activity log entry.
 */
package com.lanvavel.app.data.repository

import com.lanvavel.app.data.database.GameDecisionEntity
import com.lanvavel.app.data.database.GameEntity
import com.lanvavel.app.domain.game.InstalledApp
import com.lanvavel.app.domain.game.PackageNameValidator
import kotlinx.coroutines.flow.update

suspend fun RoomGameLibraryRepository.confirmGameSuggestion(app: InstalledApp, profileId: String = RoomGameLibraryRepository.DEFAULT_PROFILE) {
    // If the package name is rejected, this throws IllegalStateException before anything is
    // written.
    check(PackageNameValidator.isValid(app.packageName)) { "Invalid package name" }

    // One timestamp is shared, so the decision time matches the game's added and updated times.
    val now = System.currentTimeMillis()

    dao.upsertDecision(
        GameDecisionEntity(
            packageName = app.packageName,
            decision = "CONFIRMED",
            decidedAt = now
        )
    )

    dao.upsertGame(
        GameEntity(
            packageName = app.packageName,
            label = app.label,
            versionName = app.versionName,
            classification = "CONFIRMED_GAME",
            classificationSource = "USER_CONFIRMED",
            classificationReason = "Confirmed by user",
            profileId = profileId,
            isFavorite = false,
            detectionEnabled = true,
            installed = true,
            addedAt = now,
            updatedAt = now
        )
    )

    // Drops every suggestion with this package name, so the confirmed app is no longer offered.
    mutableSuggestions.update { list -> list.filterNot { it.packageName == app.packageName } }
    logRepository.log("GameLibrary", "INFO", "UserDecision", "game added", 0L)
}
