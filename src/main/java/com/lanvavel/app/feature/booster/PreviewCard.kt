/*
 * Shows a preview of a resolved optimization profile: its name, risk, the operations that will run
 * and those that will not, and any warnings. The apply button changes nothing itself; it only sets
 * the shared confirmApply flag to true, so whoever observes that flag handles confirmation.
 */
package com.lanvavel.app.feature.booster

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanvavel.app.domain.optimization.OptimizationCapability
import com.lanvavel.app.domain.optimization.ProfileResolution
import com.lanvavel.app.ui.theme.CheetahYellow
import com.lanvavel.app.ui.theme.MutedGray

@Composable
internal fun LazyItemScope.PreviewCard(
    resolution: ProfileResolution,
    context: Context,
    confirmApply: MutableState<Boolean>,
    state: State<BoosterUiState>
) = ElevatedCard(Modifier.fillMaxWidth()) { Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {
    // Preview card for the resolved profile
    Text("${resolution.profileName} preview", fontSize = 20.sp, fontWeight = FontWeight.Bold)
    Text("Risk: ${resolution.overallRisk.name}", color = CheetahYellow)
    // The "Will not change" heading below is shown even when there are no unavailable operations.
    if (resolution.executableOperations.isEmpty()) Text("No supported changes are available.", color = MutedGray)
    // Each row shows the original and requested values via displayValue; true marks a change that
    // will be made, while unavailable rows pass false.
    resolution.executableOperations.forEach { OperationRow(it.definition.displayName, "${it.originalValue.displayValue()} → ${it.requestedValue.displayValue()}", it.capabilityReason, true) }
    Text("Will not change", fontWeight = FontWeight.Bold)
    resolution.unavailableOperations.forEach { OperationRow(it.definition.displayName, "Unavailable", it.capabilityReason, false) }
    resolution.warnings.forEach { Text(it, color = MutedGray, fontSize = 12.sp) }
    // One unavailable operation that needs a permission is enough to offer the system Usage Access
    // settings screen.
    if (resolution.unavailableOperations.any { it.capability == OptimizationCapability.REQUIRES_PERMISSION }) {
        // Some changes need a permission the app does not have yet.
        OutlinedButton({ context.startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)) }, Modifier.fillMaxWidth()) { Text("Open Usage Access") }
    }
    // Remembered without keys, so the same lambda instance is kept across recompositions.
    val onApply = remember { { confirmApply.value = true } }
    // Enabled only when the resolution reports canApply and the UI state is not busy, so taps
    // during running work do nothing.
    Button(onApply, Modifier.fillMaxWidth(), enabled = resolution.canApply && !state.value.busy) { Text("Apply safe changes") }
} }
