/*
 * Holds one classification verdict with its source, raw score, confidence and reasons.
 */
package com.lanvavel.app.domain.game

data class ClassificationDecision(val classification: GameClassification, val source: ClassificationSource, val confidence: Float, val score: Int, val reasons: List<String>)
