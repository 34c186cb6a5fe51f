/*
 * Enumerates who or what can start a transaction. Ordinals follow declaration order.
 */
package com.lanvavel.app.domain.optimization

enum class TransactionInitiator {
    USER,
    GAME_SESSION,
    PROFILE_PREVIEW,
    AUTOMATIC_RESTORE,
    RECOVERY,
    SYSTEM
}
