/*
 * Lists the reasons a tracked game session can end, including detection failures and UNKNOWN.
 */
package com.lanvavel.app.domain.game

enum class SessionEndReason {
    GAME_EXITED,
    ANOTHER_GAME_STARTED,
    SCREEN_OFF_TIMEOUT,
    DEVICE_LOCKED,
    USER_STOPPED,
    TRACKING_DISABLED,
    PACKAGE_UNINSTALLED,
    APP_PROCESS_RESTARTED,
    DETECTION_PERMISSION_LOST,
    DETECTION_ERROR,
    UNKNOWN,
}
