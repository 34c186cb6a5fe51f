/*
 * Reads and sets the interruption filter as an integer; the notification policy access check
 * returns a plain Boolean, not a Result.
 */
package com.lanvavel.app.domain.repository

interface OptimizationPlatformGateway {
    fun currentInterruptionFilter(): Result<Int>

    fun hasNotificationPolicyAccess(): Boolean

    fun setInterruptionFilter(value: Int): Result<Unit>
}
