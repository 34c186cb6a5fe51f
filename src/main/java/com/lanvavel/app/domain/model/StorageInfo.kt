/*
 * Holds storage readings (capacity, free and used space, free percent, external state,
 * removability, encryption), each as a CollectedValue.
 */
package com.lanvavel.app.domain.model

data class StorageInfo(
    val totalBytes: CollectedValue<Long>,
    val availableBytes: CollectedValue<Long>,
    val usedBytes: CollectedValue<Long>,
    val freePercent: CollectedValue<Int>,
    val externalState: CollectedValue<String>,
    val removableStorage: CollectedValue<Boolean>,
    val encryption: CollectedValue<String>
)
