/*
 * Forwards a package name to the game library repository's launch and returns its Result<Unit> as
 * is, without checking it.
 */
package com.lanvavel.app.domain.usecase

import com.lanvavel.app.domain.repository.GameLibraryRepository
import javax.inject.Inject

class LaunchGameUseCase @Inject constructor(private val repository: GameLibraryRepository) { suspend operator fun invoke(packageName: String): Result<Unit> = repository.launch(packageName) }
