package com.lanvavel.app.domain.privileged

/**
 * Complete security contract for one visible operation.
 *
 * Building this object is inert: it only holds the declared values.
 */
data class OperationDefinition(
    val operation: PrivilegedOperation,
    val description: String,
    val category: String,
    val readOnly: Boolean,
    val minimumAndroidVersion: Int,
    val requiresShizukuPermission: Boolean,
    val requiredIdentity: RequiredIdentity,
    val timeoutMs: Long,
    val expectedOutputType: String,
    val dataSensitivity: String,
    val outputMayBeLogged: Boolean,
    val maximumOutputCharacters: Int = 2_048,
)
