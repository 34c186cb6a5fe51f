/*
 * Hands out the game library repository's profiles StateFlow of GameProfile lists, with no
 * filtering or mapping applied in this layer.
 */
package com.lanvavel.app.domain.usecase

import com.lanvavel.app.domain.game.GameProfile
import com.lanvavel.app.domain.repository.GameLibraryRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

class ObserveGameProfilesUseCase @Inject constructor(private val repository: GameLibraryRepository) { operator fun invoke(): StateFlow<List<GameProfile>> = repository.profiles }
