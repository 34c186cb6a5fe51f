/*
 * Feature areas that providerFor resolves to a provider descriptor.
 */
package com.lanvavel.app.domain.privileged

enum class ProviderCapability {
    NOTIFICATION_DND,
    MEDIA_VOLUME,
    SESSION_BRIGHTNESS,
    KEEP_AWAKE,
    GAME_MODE,
    FPS_TARGET,
    RENDER_SCALE,
    GRAPHICS_DRIVER,
    SHIZUKU_DIAGNOSTICS,
    SAFE_ACCEPTANCE_TEST
}
