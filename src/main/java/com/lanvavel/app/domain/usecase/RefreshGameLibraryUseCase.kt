/*
 * Suspends on the game library repository's refresh, and the block body discards any value that
 * refresh returns.
 */
package com.lanvavel.app.domain.usecase

import com.lanvavel.app.domain.repository.GameLibraryRepository
import javax.inject.Inject

class RefreshGameLibraryUseCase @Inject constructor(private val repository: GameLibraryRepository) { suspend operator fun invoke() { repository.refresh() } }
