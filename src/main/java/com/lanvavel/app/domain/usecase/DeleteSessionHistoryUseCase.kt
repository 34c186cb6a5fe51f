/*
 * Clears all session history through the game library repository; it takes no arguments and
 * returns nothing.
 */
package com.lanvavel.app.domain.usecase

import com.lanvavel.app.domain.repository.GameLibraryRepository

import javax.inject.Inject

class DeleteSessionHistoryUseCase @Inject constructor(
    private val repository: GameLibraryRepository
) {
    suspend operator fun invoke() {
        repository.deleteAllHistory()
    }
}
