/*
 * Callback that uses the given Context to open the system screen where the user grants
 * do-not-disturb policy access.
 */
package com.lanvavel.app.feature.booster

import android.content.Context
import android.content.Intent
import android.provider.Settings

internal class SafeBoosterOpenPolicySettingsAction(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
            context.startActivity(Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS))
        }
}
