/*
 * Masks values after bearer, token or password keys while keeping the key, then turns line breaks
 * into spaces and truncates to 256 characters.
 */
package com.lanvavel.app.domain.optimization

object OptimizationLogRedactor {
    private val secrets = Regex("""(?i)(bearer\s+|token[=:]\s*|password[=:]\s*)[^\s,;]+""")

    fun sanitize(value: String): String =
        secrets.replace(value) { "${it.groupValues[1]}[redacted]" }
            .replace('\n', ' ')
            .replace('\r', ' ')
            .take(256)
}
