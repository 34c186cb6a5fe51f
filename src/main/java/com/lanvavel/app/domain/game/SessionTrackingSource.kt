/*
 * Names how a session came to be tracked.
 */
package com.lanvavel.app.domain.game

enum class SessionTrackingSource {
    AUTOMATIC_USAGE_ACCESS,
    USER_LAUNCH,
    MANUAL,
    FUTURE_PRIVILEGED_DETECTION,
}
