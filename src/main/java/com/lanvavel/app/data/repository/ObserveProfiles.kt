/*
 * Suspends collecting dao profiles, mapping each emitted list to domain models in mutableProfiles.
 */
package com.lanvavel.app.data.repository

internal suspend fun RoomGameLibraryRepository.observeProfiles() {
    dao.observeProfiles().collect { mutableProfiles.value = it.map { profile -> profile.toDomain() } }
}
