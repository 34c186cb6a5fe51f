/*
 * Cleans text by removing escape sequences and control characters, then caps its length.
 */
package com.lanvavel.app.domain.privileged

object PrivilegedOutputPolicy {
    fun sanitize(value: String, maximumCharacters: Int): Pair<String, Boolean> {
        // Strip ANSI escape sequences (colors, cursor control).
        val withoutAnsi = value.replace(Regex("\u001B\\[[;\\d]*[ -/]*[@-~]"), "")
        // Drop control characters except newline and tab.
        val controlFiltered = buildString(withoutAnsi.length) {
            withoutAnsi.forEach { character ->
                if (character == '\n' || character == '\t' || !Character.isISOControl(character)) append(character)
            }
        }
        // The flag is true when the text was cut. For example, with a limit of 5, "abcdefg"
        // becomes "abcde… [truncated]", which is longer than the limit. A negative limit makes
        // take throw.
        return if (controlFiltered.length <= maximumCharacters) controlFiltered to false
        else controlFiltered.take(maximumCharacters) + "… [truncated]" to true
    }
}
