/*
 * Ranks how risky an optimization is; placeholders are marked BLOCKED.
 */
package com.lanvavel.app.domain.optimization

enum class OptimizationRisk { INFORMATIONAL, LOW, MODERATE, HIGH, BLOCKED }
