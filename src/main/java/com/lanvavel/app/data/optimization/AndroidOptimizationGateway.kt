/*
 * Wraps the system NotificationManager to read and change the Do Not Disturb interruption filter.
 * Reading and writing the filter report errors as a failed Result rather than throwing, while the
 * policy-access check returns a plain Boolean.
 */
package com.lanvavel.app.data.optimization

import android.app.NotificationManager
import android.content.Context
import com.lanvavel.app.domain.repository.OptimizationPlatformGateway
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AndroidOptimizationGateway @Inject constructor(
    @param:ApplicationContext context: Context,
) : OptimizationPlatformGateway {
    /**
     * The !! makes construction throw if the system returns no NotificationManager.
     */
    private val notifications = context.getSystemService(NotificationManager::class.java)!!
    override fun hasNotificationPolicyAccess(): Boolean = notifications.isNotificationPolicyAccessGranted

    override fun currentInterruptionFilter(): Result<Int> = runCatching {
        notifications.currentInterruptionFilter
    }

    /**
     * Both require checks throw inside runCatching, so missing policy access or a value outside
     * the four filter constants becomes a failed Result before the manager is touched.
     */
    override fun setInterruptionFilter(value: Int): Result<Unit> = runCatching {
        require(hasNotificationPolicyAccess()) { "Notification policy access is not granted." }
        require(value in setOf(
            NotificationManager.INTERRUPTION_FILTER_ALL,
            NotificationManager.INTERRUPTION_FILTER_PRIORITY,
            NotificationManager.INTERRUPTION_FILTER_ALARMS,
            NotificationManager.INTERRUPTION_FILTER_NONE,
        )) { "Invalid interruption filter." }
        notifications.setInterruptionFilter(value)
    }
}
