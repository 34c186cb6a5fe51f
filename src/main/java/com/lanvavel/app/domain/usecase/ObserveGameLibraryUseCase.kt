/*
 * Exposes the game library repository's games StateFlow unchanged, while RefreshGameLibraryUseCase
 * and RemoveGameUseCase call refresh and remove on the same repository type.
 */
package com.lanvavel.app.domain.usecase

import com.lanvavel.app.domain.game.GameLibraryItem
import com.lanvavel.app.domain.repository.GameLibraryRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

class ObserveGameLibraryUseCase @Inject constructor(private val repository: GameLibraryRepository) { operator fun invoke(): StateFlow<List<GameLibraryItem>> = repository.games }
