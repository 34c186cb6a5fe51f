/*
 * Wraps one reading with its display text, source and collection time; unset fields default to
 * available, high confidence and no permission requirement or unavailable reason.
 */
package com.lanvavel.app.domain.model

data class CollectedValue<T>(
    val value: T?,
    val displayValue: String,
    val source: String,
    val collectedAt: Long,
    val availability: Availability = Availability.AVAILABLE,
    val confidence: Confidence = Confidence.HIGH,
    val permissionRequirement: String? = null,
    val unavailableReason: String? = null
)
