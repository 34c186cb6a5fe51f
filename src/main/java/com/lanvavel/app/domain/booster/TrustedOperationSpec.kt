/*
 * Holds one allowlist entry: its id, its permitted encoded values, and whether it may run.
 */
package com.lanvavel.app.domain.booster

data class TrustedOperationSpec(
    val id: String,
    val allowedValues: Set<String>,
    val executable: Boolean,
)
