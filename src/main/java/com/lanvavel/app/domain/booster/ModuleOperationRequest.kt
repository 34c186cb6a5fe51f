/*
 * Pairs an operation identifier with its value carried as an encoded string.
 */
package com.lanvavel.app.domain.booster

data class ModuleOperationRequest(
    val operationId: String,
    val encodedValue: String
)
