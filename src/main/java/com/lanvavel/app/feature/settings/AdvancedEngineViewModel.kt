/*
 * Merges the provider list, stored settings, pairing state and a local message into one screen
 * state flow. User actions go either to the settings update use case or to the pairing
 * coordinator. A preference choice is only written to settings and comes back through the combined
 * flow. Beginning, pairing and cancelling setup also set the local message.
 */
package com.lanvavel.app.feature.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvavel.app.domain.privileged.AccessPreference
import com.lanvavel.app.domain.privileged.PrivilegedProviderManager
import com.lanvavel.app.domain.repository.SettingsRepository
import com.lanvavel.app.domain.usecase.UpdateSettingsUseCase
import com.lanvavel.app.localengine.client.WirelessDebuggingSetupCoordinator
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class AdvancedEngineViewModel @Inject constructor(
    manager: PrivilegedProviderManager,
    settings: SettingsRepository,
    private val updateSettings: UpdateSettingsUseCase,
    private val pairing: WirelessDebuggingSetupCoordinator,
) : ViewModel() {
    /**
     * Transient note for the user, where null means none; because it feeds the combined flow, each
     * write re-emits the state.
     */
    private val message = MutableStateFlow<String?>(null)

    /**
     * Upstream stays collected for five seconds after the last subscriber leaves, and a default
     * state is shown until the first combination emits.
     */
    val state = combine(manager.providers, settings.settings, pairing.state, message) { providers, appSettings, pairingState, note ->
        AdvancedEngineUiState(
            // An unknown stored access method falls back to automatic selection.
            preference = runCatching { AccessPreference.valueOf(appSettings.preferredAccessMethod) }.getOrDefault(AccessPreference.AUTOMATIC),
            providers = providers,
            pairingState = pairingState,
            message = note,
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), AdvancedEngineUiState())

    /**
     * Stored by enum name, which the state mapping reads back with valueOf.
     */
    fun choose(value: AccessPreference) = viewModelScope.launch {
        updateSettings { it.copy(preferredAccessMethod = value.name) }
    }

    fun beginSetup() {
        pairing.begin()
        message.value = "Enter the code and port shown by Android's Pair device with pairing code screen."
    }

    fun pair(code: String, port: String) {
        // An unparseable port is passed as -1; the failure's message (returned or thrown), or a
        // success note, becomes the shown message.
        message.value = runCatching { pairing.pair(code, port.toIntOrNull() ?: -1).getOrThrow() }.exceptionOrNull()?.message ?: "Pairing complete."
    }

    fun cancelSetup() {
        pairing.cancel()
        message.value = null
    }
}
