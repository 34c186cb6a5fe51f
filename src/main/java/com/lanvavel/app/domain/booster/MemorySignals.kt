/*
 * Nullable memory readings; the classifier returns UNKNOWN when total or available is null.
 */
package com.lanvavel.app.domain.booster

data class MemorySignals(
    val totalBytes: Long?,
    val availableBytes: Long?,
    val lowMemory: Boolean?,
    val thresholdBytes: Long?
)
