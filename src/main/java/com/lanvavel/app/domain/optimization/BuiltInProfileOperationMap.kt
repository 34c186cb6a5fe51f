/*
 * Maps a built-in profile id to the ordered operation ids it applies. The performance profile
 * extends the smart profile's operation with three more, and any unknown id yields an empty list.
 */
package com.lanvavel.app.domain.optimization

object BuiltInProfileOperationMap {

    fun operations(profileId: String): List<String> = when (profileId) {
        "profile.smart" -> listOf(
            "notification.interruption_filter"
        )
        "profile.performance" -> listOf(
            "notification.interruption_filter",
            "animation.scale",
            "android.game_interventions",
            "android.game_mode"
        )
        else -> emptyList()
    }
}
