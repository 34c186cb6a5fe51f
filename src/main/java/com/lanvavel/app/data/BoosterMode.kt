/*
 * Pairs a booster mode's name with its description, both stored as plain strings.
 */
package com.lanvavel.app.data

data class BoosterMode(
    val name: String,
    val description: String
)
