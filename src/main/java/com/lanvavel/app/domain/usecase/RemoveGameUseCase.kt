/*
 * Suspends on the game library repository's remove for the given package name and returns nothing
 * to the caller.
 */
package com.lanvavel.app.domain.usecase

import com.lanvavel.app.domain.repository.GameLibraryRepository
import javax.inject.Inject

class RemoveGameUseCase @Inject constructor(private val repository: GameLibraryRepository) { suspend operator fun invoke(packageName: String) { repository.remove(packageName) } }
