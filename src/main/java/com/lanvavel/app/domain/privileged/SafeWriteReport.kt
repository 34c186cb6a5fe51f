/*
 * Carries the outcome of one temporary write: values read, written, applied and restored, with
 * duration and a restored flag.
 */
package com.lanvavel.app.domain.privileged

data class SafeWriteReport(
    val operationId: String,
    val originalValue: String,
    val temporaryValue: String,
    val appliedValue: String,
    val restoredValue: String,
    val durationMs: Long,
    val restored: Boolean,
)
