package com.lanvavel.app.domain.booster

/**
 * Enumerates six selectable boost modes, from SMART through CUSTOM.
 */
enum class BoostMode { SMART,PERFORMANCE,BALANCED,COOL,BATTERY,CUSTOM }
