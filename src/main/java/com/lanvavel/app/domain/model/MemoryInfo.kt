/*
 * Holds memory readings as separate CollectedValue fields: byte counts as Long, memory classes in
 * megabytes as Int, the low-memory flag as Boolean, and pressure as a String.
 */
package com.lanvavel.app.domain.model

data class MemoryInfo(
    val totalBytes: CollectedValue<Long>,
    val availableBytes: CollectedValue<Long>,
    val usedBytes: CollectedValue<Long>,
    val lowMemory: CollectedValue<Boolean>,
    val memoryClassMb: CollectedValue<Int>,
    val largeMemoryClassMb: CollectedValue<Int>,
    val thresholdBytes: CollectedValue<Long>,
    val pressure: CollectedValue<String>,
    val swapTotalBytes: CollectedValue<Long>,
    val swapFreeBytes: CollectedValue<Long>,
)
