/*
 * Serves as a no-argument callback that reads do-not-disturb access from NotificationManager
 * again. When every check passes, it hides the access setup and asks the view model for a preview.
 */
package com.lanvavel.app.feature.booster

import android.app.NotificationManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal class SafeBoosterAccessCheckAction(
    private val notifications: NotificationManager,
    private val needsShizuku: Boolean,
    private val viewModel: BoosterViewModel,
    private val dndGranted: MutableState<Boolean>,
    private val notificationGranted: MutableState<Boolean>,
    private val state: State<BoosterUiState>,
    private val showAccessSetup: MutableState<Boolean>
) : () -> Unit {
    // Re-reads DND access and starts the preview once every required permission is granted.
    override fun invoke() {
            dndGranted.value = notifications.isNotificationPolicyAccessGranted
            // Shizuku readiness is checked only when needsShizuku is true; otherwise the DND and
            // notification flags alone decide.
            if (dndGranted.value && notificationGranted.value && (!needsShizuku || state.value.advancedEngineReady)) {
                showAccessSetup.value = false
                viewModel.preview()
            }
        }
}
