/*
 * Exposes a fixed Standard Android descriptor that offers only NOTIFICATION_DND, and carries out
 * that capability by switching the system interruption filter through NotificationManager. Any
 * other capability is answered with Unsupported. Nothing writes mutableDescriptor after
 * construction, so the status stays Ready even without policy access, and execute checks that
 * access on each call.
 */
package com.lanvavel.app.data.privileged

import android.app.NotificationManager
import android.content.Context
import com.lanvavel.app.domain.privileged.PrivilegedProvider
import com.lanvavel.app.domain.privileged.ProviderCapability
import com.lanvavel.app.domain.privileged.ProviderDescriptor
import com.lanvavel.app.domain.privileged.ProviderExecutionResult
import com.lanvavel.app.domain.privileged.ProviderKind
import com.lanvavel.app.domain.privileged.ProviderRequest
import com.lanvavel.app.domain.privileged.ProviderStatus
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Singleton
class StandardAndroidProvider @Inject constructor(
    @ApplicationContext context: Context,
) : PrivilegedProvider {
    /**
     * The non-null assertion makes construction throw if the system returns no
     * NotificationManager.
     */
    private val notifications = context.getSystemService(NotificationManager::class.java)!!
    private val mutableDescriptor = MutableStateFlow(descriptorNow())
    override val descriptor: StateFlow<ProviderDescriptor> = mutableDescriptor

    private fun descriptorNow() = ProviderDescriptor(
        kind = ProviderKind.STANDARD_ANDROID,
        displayName = "Standard Android",
        status = ProviderStatus.Ready,
        capabilities = setOf(ProviderCapability.NOTIFICATION_DND),
    )

    override suspend fun execute(request: ProviderRequest): ProviderExecutionResult = when (request.capability) {
        ProviderCapability.NOTIFICATION_DND -> {
            // Without policy access, the filter is not touched and PermissionRequired is returned.
            if (!notifications.isNotificationPolicyAccessGranted) {
                ProviderExecutionResult.PermissionRequired("Notification Policy access is required for Gaming DND.")
            } else {
                runCatching {
                    // A null or non-integer value falls back to the priority filter.
                    val filter = request.value?.toIntOrNull() ?: NotificationManager.INTERRUPTION_FILTER_PRIORITY
                    // Only ALL and PRIORITY are accepted. Any other filter throws here,
                    // runCatching catches it, and the call yields Failed.
                    require(filter in setOf(NotificationManager.INTERRUPTION_FILTER_ALL, NotificationManager.INTERRUPTION_FILTER_PRIORITY))
                    notifications.setInterruptionFilter(filter)
                    // Reads the filter back. If the system did not apply it, this throws and the
                    // result becomes Failed rather than Success.
                    check(notifications.currentInterruptionFilter == filter)
                    ProviderExecutionResult.Success(ProviderKind.STANDARD_ANDROID, filter.toString())
                }.getOrElse { ProviderExecutionResult.Failed("Gaming DND could not be changed.") }
            }
        }
        else -> ProviderExecutionResult.Unsupported("This control is managed by the active gaming window, not the privileged engine.")
    }
}
