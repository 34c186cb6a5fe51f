/*
 * Records which profile a game uses by passing its package name and profile id to the game library
 * repository.
 */
package com.lanvavel.app.domain.usecase

import com.lanvavel.app.domain.repository.GameLibraryRepository

import javax.inject.Inject

class AssignGameProfileUseCase @Inject constructor(
    private val repository: GameLibraryRepository
) {
    suspend operator fun invoke(packageName: String, profileId: String) {
        repository.assignProfile(packageName, profileId)
    }
}
