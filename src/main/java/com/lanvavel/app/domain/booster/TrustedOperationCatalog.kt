/*
 * Holds a fixed allowlist of operations keyed by id, each with the exact encoded values a manifest
 * may request. Only notification.interruption_filter with "int:2" is executable, so the verifier
 * rejects any manifest that uses another operation.
 */
package com.lanvavel.app.domain.booster

object TrustedOperationCatalog {
    /**
     * Values are compared as exact strings, so "float:1" does not match "float:1.0".
     */
    private val operations = mapOf(
        "notification.interruption_filter" to TrustedOperationSpec("notification.interruption_filter", setOf("int:2"), executable = true),
        "game.mode" to TrustedOperationSpec("game.mode", setOf("enum:STANDARD", "enum:PERFORMANCE", "enum:BATTERY"), executable = false),
        "game.fps_target" to TrustedOperationSpec("game.fps_target", setOf("int:30", "int:40", "int:45", "int:60", "int:90", "int:120"), executable = false),
        "game.render_scale" to TrustedOperationSpec("game.render_scale", setOf("float:1.0", "float:0.9", "float:0.85", "float:0.8", "float:0.75", "float:0.7"), executable = false),
        "game.graphics_driver" to TrustedOperationSpec("game.graphics_driver", setOf("enum:SYSTEM", "enum:NATIVE_GLES", "enum:ANGLE"), executable = false),
    )
    /**
     * Returns null for an unknown id, and the verifier treats that as UNKNOWN_OPERATION.
     */
    fun find(id: String) = operations[id]
    fun all() = operations.values.toList()
}
