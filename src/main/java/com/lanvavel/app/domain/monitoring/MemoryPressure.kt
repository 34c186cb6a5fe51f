/*
 * Three memory pressure levels, declared in order from normal to critical.
 */
package com.lanvavel.app.domain.monitoring

enum class MemoryPressure { NORMAL, MODERATE, CRITICAL }
