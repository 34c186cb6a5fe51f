/*
 * Holds an integer readiness score and its label, plus an ordered list of string-to-integer pairs
 * for the breakdown.
 */
package com.lanvavel.app.data

data class GamingReadiness(
    val score: Int,
    val label: String,
    val breakdown: List<Pair<String, Int>>
)
