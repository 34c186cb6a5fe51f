package com.lanvavel.app.domain.booster

/**
 * Enumerates the four outcomes BoostResultEvaluator can report.
 */
enum class BoostOutcome { IMPROVED,NEUTRAL,WORSE,INSUFFICIENT_DATA }
