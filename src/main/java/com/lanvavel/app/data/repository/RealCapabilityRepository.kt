/*
 * Builds a fixed list of feature capabilities for the app, in which only the Vulkan entry depends
 * on detected graphics data. State starts as Loading and becomes Success once evaluate runs, and
 * callers watch it through the read-only state flow.
 */
package com.lanvavel.app.data.repository

import com.lanvavel.app.domain.model.Capability
import com.lanvavel.app.domain.model.CapabilityStatus
import com.lanvavel.app.domain.model.GraphicsInfo
import com.lanvavel.app.domain.model.ResourceState
import com.lanvavel.app.domain.repository.CapabilityRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@Singleton
class RealCapabilityRepository @Inject constructor() : CapabilityRepository {
    /**
     * Starts at Loading, so collectors see that until the first evaluate call; nothing in this
     * class ever sets an error state.
     */
    private val mutableState =
        MutableStateFlow<ResourceState<List<Capability>>>(ResourceState.Loading)
    /**
     * asStateFlow exposes the value without letting callers cast back to the mutable flow and
     * write to it.
     */
    override val state: StateFlow<ResourceState<List<Capability>>> = mutableState.asStateFlow()

    override suspend fun evaluate(graphics: GraphicsInfo) {
        // Only an exact true passes, so a null and a false reading both count as unsupported; for
        // example, a null value yields UNSUPPORTED and the "No Vulkan hardware feature reported."
        // message.
        val vulkan = graphics.vulkanSupported.value == true
        // Each call replaces the whole list and stamps it with the wall-clock time in
        // milliseconds; every entry except the Vulkan one is the same on every call.
        mutableState.value = ResourceState.Success(
            listOf(
                Capability("device_info", "Device information", CapabilityStatus.SUPPORTED,
                    "Available through public Android APIs.", "None"),
                Capability("graphics_detection", "Graphics capability detection", CapabilityStatus.SUPPORTED,
                    "Public feature declarations are available.", "None"),
                Capability("vulkan", "Vulkan applications",
                    if (vulkan) CapabilityStatus.SUPPORTED else CapabilityStatus.UNSUPPORTED,
                    if (vulkan) "Vulkan hardware feature detected." else "No Vulkan hardware feature reported.", "None"),
                Capability("renderer_selection", "Renderer selection", CapabilityStatus.REQUIRES_SHIZUKU,
                    "Changing graphics-driver settings is privileged.", "Future privileged service"),
                Capability("game_mode", "Game Mode controls", CapabilityStatus.REQUIRES_ANDROID_VERSION,
                    "Game Mode APIs require compatible Android versions and game integration.", "Android 12+"),
                Capability("root_features", "Root-only features", CapabilityStatus.REQUIRES_ROOT,
                    "Not collected or executed in Phase 2.", "Future explicit opt-in"),
                Capability("angle", "ANGLE compatibility", CapabilityStatus.UNKNOWN,
                    "Ordinary applications cannot reliably determine global ANGLE availability.", "Compatibility test")
            ),
            System.currentTimeMillis()
        )
    }
}
