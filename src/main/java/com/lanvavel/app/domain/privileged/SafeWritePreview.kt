/*
 * Holds the original and temporary string values that SafeWritePolicy.classify compares against.
 */
package com.lanvavel.app.domain.privileged

data class SafeWritePreview(
    val originalValue: String,
    val temporaryValue: String,
)
