/*
 * Four booster intensities from OFF to AGGRESSIVE; declaration order fixes each ordinal.
 */
package com.lanvavel.app.domain.booster

enum class MemoryBoosterMode {
    OFF, LIGHT, BALANCED, AGGRESSIVE
}
