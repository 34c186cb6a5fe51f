/*
 * Suspends collecting dao sessions, mapping each emitted list to domain models in mutableSessions.
 */
package com.lanvavel.app.data.repository

internal suspend fun RoomGameLibraryRepository.observeSessions() {
    dao.observeSessions().collect { mutableSessions.value = it.map { session -> session.toDomain() } }
}
