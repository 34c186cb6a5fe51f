/*
 * Exposes one game's overlay profile as a StateFlow and turns UI edits into saved profiles.
 * Binding a package name switches the flow to the repository's stream for that package, which
 * falls back to a new default profile when nothing is stored. Each setter hands a transform to
 * update, which applies it to the stored profile and saves the result, and the repository stream
 * then feeds the saved value back into profile. Setters called before bind, or before the first
 * profile arrives, do nothing.
 */
package com.lanvavel.app.feature.games

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvavel.app.data.repository.OverlayStateRepository
import com.lanvavel.app.domain.overlay.CrosshairDesign
import com.lanvavel.app.domain.overlay.DisplayOrientation
import com.lanvavel.app.domain.overlay.GameOverlayProfile
import com.lanvavel.app.domain.overlay.NormalizedPosition
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@HiltViewModel
class OverlayProfileViewModel @Inject constructor(
    private val repository: OverlayStateRepository
) : ViewModel() {

    private val packageName = MutableStateFlow<String?>(null)
    /**
     * The blank-named initial value is what update reads as not yet loaded, and WhileSubscribed
     * keeps the repository stream running for 5 seconds after the last collector stops.
     */
    val profile: StateFlow<GameOverlayProfile> = packageName
        .filterNotNull()
        .flatMapLatest { pkg -> repository.observe(pkg).map { it ?: GameOverlayProfile(pkg) } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), GameOverlayProfile(""))

    fun bind(value: String) {
        if (packageName.value != value) packageName.value = value
    }

    fun setSidebar(enabled: Boolean) = update { it.copy(sidebarEnabled = enabled) }
    fun setCrosshairEnabled(enabled: Boolean) = update { current ->
        current.copy(crosshair = current.crosshair.copy(enabled = enabled))
    }
    fun setDesign(value: CrosshairDesign) = update { it.copy(crosshair = it.crosshair.copy(design = value)) }
    fun setColor(value: Int) = update { it.copy(crosshair = it.crosshair.copy(argbColor = value)) }
    /**
     * Sizes are clamped before saving, so setSize(120f) stores 96f and setSize(2f) stores 8f.
     */
    fun setSize(value: Float) = update { it.copy(crosshair = it.crosshair.copy(sizeDp = value.coerceIn(8f, 96f))) }
    fun setThickness(value: Float) = update { it.copy(crosshair = it.crosshair.copy(thicknessDp = value.coerceIn(1f, 8f))) }
    fun setOpacity(value: Float) = update { it.copy(crosshair = it.crosshair.copy(opacity = value.coerceIn(0.1f, 1f))) }
    /**
     * Crosshair edits here and in nudge touch only the LANDSCAPE position.
     */
    fun center() = update { it.copy(crosshair = it.crosshair.centered(DisplayOrientation.LANDSCAPE)) }
    fun reset() = update { it.copy(crosshair = it.crosshair.reset()) }

    fun nudge(dx: Float, dy: Float) = update { current ->
        val old = current.crosshair.position(DisplayOrientation.LANDSCAPE)
        // dx and dy are added straight to the normalized coordinates, so they are in the same
        // units as the position itself.
        val updated = NormalizedPosition(old.x + dx, old.y + dy).clamped()
        current.copy(crosshair = current.crosshair.withPosition(DisplayOrientation.LANDSCAPE, updated))
    }

    private val saves = Mutex()

    // Edits are ignored until a package has been bound and loaded.
    private fun update(transform: (GameOverlayProfile) -> GameOverlayProfile) {
        val current = profile.value.takeIf { it.packageName.isNotBlank() } ?: return
        // Edits are saved one at a time, each on the profile the one before it saved, so quick
        // nudges add up.
        viewModelScope.launch {
            // A package with nothing stored yet is edited from the profile already shown.
            saves.withLock { repository.save(transform(repository.get(current.packageName) ?: current)) }
        }
    }
}
