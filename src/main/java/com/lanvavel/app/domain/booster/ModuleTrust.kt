/*
 * Trust tiers a module can carry, from LANVAVEL_VERIFIED down to BLOCKED.
 */
package com.lanvavel.app.domain.booster

enum class ModuleTrust {
    LANVAVEL_VERIFIED,
    TRUSTED_DEVELOPER,
    COMMUNITY,
    EXPERIMENTAL,
    BLOCKED
}
