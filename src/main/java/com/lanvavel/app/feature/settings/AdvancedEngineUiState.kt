/*
 * Holds one immutable snapshot of the advanced engine settings screen; defaults mean automatic
 * access, no providers, waiting pairing and no message.
 */
package com.lanvavel.app.feature.settings

import com.lanvavel.app.domain.privileged.AccessPreference
import com.lanvavel.app.domain.privileged.ProviderDescriptor
import com.lanvavel.app.localengine.client.PairingState

data class AdvancedEngineUiState(
    val preference: AccessPreference = AccessPreference.AUTOMATIC,
    val providers: List<ProviderDescriptor> = emptyList(),
    val pairingState: PairingState = PairingState.WAITING,
    val message: String? = null,
)
