/*
 * Returns the game library repository's suggestions StateFlow, which carries InstalledApp entries
 * rather than GameLibraryItem values and passes through without transformation.
 */
package com.lanvavel.app.domain.usecase

import com.lanvavel.app.domain.game.InstalledApp
import com.lanvavel.app.domain.repository.GameLibraryRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

class ObserveGameSuggestionsUseCase @Inject constructor(private val repository: GameLibraryRepository) { operator fun invoke(): StateFlow<List<InstalledApp>> = repository.suggestions }
