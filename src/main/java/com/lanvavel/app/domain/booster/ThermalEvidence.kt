/*
 * Thermal readings for ThermalGuard.decide; a null status or temperature counts as not hot.
 */
package com.lanvavel.app.domain.booster

data class ThermalEvidence(val status: Int?, val batteryTemperatureC: Double?, val risingForMs: Long)
