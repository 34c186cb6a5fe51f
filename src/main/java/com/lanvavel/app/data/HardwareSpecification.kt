/*
 * Holds one hardware row, and status falls back to "Supported" when it is omitted.
 */
package com.lanvavel.app.data

data class HardwareSpecification(
    val name: String,
    val value: String,
    val status: String = "Supported",
)
