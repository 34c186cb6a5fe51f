/*
 * ThermalGuard.decide treats only OFF specially, returning NONE for it.
 */
package com.lanvavel.app.domain.booster

enum class ThermalGuardMode { SMART, MINIMAL, OFF }
