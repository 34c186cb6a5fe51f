/*
 * Keeps a validated six-digit pairing code in a char array that consume exposes and close
 * zero-fills.
 */
package com.lanvavel.app.localengine.client

class PairingSecret private constructor(private val chars: CharArray) : AutoCloseable {
    fun consume(block: (CharArray) -> Unit) {
        block(chars)
    }

    override fun close() {
        chars.fill('\u0000')
    }

    companion object {
        fun from(code: String): PairingSecret {
            // The whole string must match, so "123456" passes while "12345" or "12a456" throws
            // IllegalArgumentException.
            require(code.matches(Regex("\\d{6}"))) { "Pairing code must contain six digits." }
            return PairingSecret(code.toCharArray())
        }
    }
}
