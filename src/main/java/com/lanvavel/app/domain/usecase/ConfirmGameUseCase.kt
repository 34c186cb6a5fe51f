/*
 * Marks an installed app as a game by handing it to the game library repository, with no checks
 * here.
 */
package com.lanvavel.app.domain.usecase

import com.lanvavel.app.domain.game.InstalledApp
import com.lanvavel.app.domain.repository.GameLibraryRepository

import javax.inject.Inject

class ConfirmGameUseCase @Inject constructor(
    private val repository: GameLibraryRepository
) {
    suspend operator fun invoke(app: InstalledApp) {
        repository.confirmGame(app)
    }
}
