/*
 * Grades how reliable a foreground observation is, from HIGH down to UNKNOWN.
 */
package com.lanvavel.app.domain.game

enum class DetectionConfidence { HIGH, MEDIUM, LOW, UNKNOWN }
