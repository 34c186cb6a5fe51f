/*
 * Extracts the current game mode and the bracketed list of available modes from command output
 * text into a GameModeCapability, lowercasing both.
 */
package com.lanvavel.app.data.optimization

import com.lanvavel.app.domain.repository.GameModeCapability

object GameModeOutputParser {
    private val currentPattern = Regex(
        pattern = "current mode:\\s*([a-z]+)",
        option = RegexOption.IGNORE_CASE,
    )
    private val availablePattern = Regex(
        pattern = "available game modes:\\s*\\[([^]]*)]",
        option = RegexOption.IGNORE_CASE,
    )

    fun parse(output: String): GameModeCapability {
        val current = currentPattern.find(output)?.groupValues?.get(1)?.lowercase()
            ?: error("Game Mode output did not contain a current mode.")
        // A missing or empty list yields an empty set, and blank entries, such as the one after
        // the comma in "[standard, ]", are dropped.
        val available = availablePattern.find(output)?.groupValues?.get(1)
            ?.split(',')
            ?.map { it.trim().lowercase() }
            ?.filter { it.isNotBlank() }
            ?.toSet()
            ?: emptySet()
        // The regex accepts any letters, but this throws IllegalArgumentException unless the
        // current mode is one of these five names.
        require(current in setOf("unsupported", "standard", "performance", "battery", "custom"))
        return GameModeCapability(current = current, available = available)
    }
}
