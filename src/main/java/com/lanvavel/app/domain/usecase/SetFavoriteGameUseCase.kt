/*
 * Marks or unmarks a game as a favorite, keyed by package name, through the injected
 * GameLibraryRepository.
 */
package com.lanvavel.app.domain.usecase

import com.lanvavel.app.domain.repository.GameLibraryRepository
import javax.inject.Inject

class SetFavoriteGameUseCase @Inject constructor(private val repository: GameLibraryRepository) {
    suspend operator fun invoke(packageName: String, favorite: Boolean) = repository.setFavorite(packageName, favorite)
}
