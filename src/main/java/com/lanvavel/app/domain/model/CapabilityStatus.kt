/*
 * Enumerates a capability's support level or the requirement it depends on.
 */
package com.lanvavel.app.domain.model

enum class CapabilityStatus { SUPPORTED, REQUIRES_SHIZUKU, REQUIRES_ROOT, REQUIRES_ANDROID_VERSION, UNSUPPORTED, EXPERIMENTAL, UNKNOWN }
