/*
 * Sealed set of six states, so a `when` over them must cover every case; Active and
 * TemporarilyInterrupted each carry a GameSession, while Candidate holds a detected game and its
 * time.
 */
package com.lanvavel.app.domain.game

sealed interface GameSessionState {
    data object Disabled : GameSessionState
    data object Idle : GameSessionState
    data class Candidate(val game: GameLibraryItem, val detectedAt: Long) : GameSessionState
    data class Active(val session: GameSession) : GameSessionState
    data class TemporarilyInterrupted(val session: GameSession, val interruptedAt: Long) : GameSessionState
    data class Error(val message: String) : GameSessionState
}
