/*
 * Holds the fixed catalogue of operation contracts and lets callers look one up by id or list them
 * all. The list below is turned into a private read-only map once, when the object is first used.
 * After that, each call is a plain map read, and no entry is added or changed.
 */
package com.lanvavel.app.domain.privileged

/**
 * Fixed set of [OperationDefinition]s, keyed by operation id.
 */
object OperationRegistry {
    /**
     * Five contracts cover connection checks and the animation-scale acceptance test, and only
     * WriteWindowAnimationScaleTest has readOnly false. associateBy keys each contract by its
     * operationId and keeps declaration order. If two contracts shared an id, the later one would
     * replace the earlier and the map would hold four.
     */
    private val definitions: Map<String, OperationDefinition> = listOf(
        OperationDefinition(
            operation = PrivilegedOperation.CheckBinder,
            description = "Confirms that the official Shizuku Binder responds.",
            category = "Connection",
            readOnly = true,
            minimumAndroidVersion = 26,
            requiresShizukuPermission = true,
            requiredIdentity = RequiredIdentity.ANY,
            timeoutMs = 2_000,
            expectedOutputType = "Boolean",
            dataSensitivity = "None",
            outputMayBeLogged = true,
        ),
        OperationDefinition(
            operation = PrivilegedOperation.ReadServiceIdentity,
            description = "Reads only the UID identity reported by Shizuku.",
            category = "Connection",
            readOnly = true,
            minimumAndroidVersion = 26,
            requiresShizukuPermission = true,
            requiredIdentity = RequiredIdentity.ANY,
            timeoutMs = 2_000,
            expectedOutputType = "ShizukuIdentity",
            dataSensitivity = "Low",
            outputMayBeLogged = true,
        ),
        OperationDefinition(
            operation = PrivilegedOperation.ReadServerVersion,
            description = "Reads Shizuku API/server version metadata.",
            category = "Connection",
            readOnly = true,
            minimumAndroidVersion = 26,
            requiresShizukuPermission = true,
            requiredIdentity = RequiredIdentity.ANY,
            timeoutMs = 2_000,
            expectedOutputType = "Version",
            dataSensitivity = "None",
            outputMayBeLogged = true,
        ),
        OperationDefinition(
            operation = PrivilegedOperation.ReadWindowAnimationScale,
            description = "Reads the global window animation scale used by the reversible acceptance test.",
            category = "Acceptance",
            readOnly = true,
            minimumAndroidVersion = 26,
            requiresShizukuPermission = true,
            requiredIdentity = RequiredIdentity.ADB,
            timeoutMs = 3_000,
            expectedOutputType = "Decimal",
            dataSensitivity = "None",
            outputMayBeLogged = true,
        ),
        OperationDefinition(
            operation = PrivilegedOperation.WriteWindowAnimationScaleTest,
            description = "Temporarily changes one animation scale and restores it immediately.",
            category = "Acceptance",
            readOnly = false,
            minimumAndroidVersion = 26,
            requiresShizukuPermission = true,
            requiredIdentity = RequiredIdentity.ADB,
            timeoutMs = 5_000,
            expectedOutputType = "SafeWriteReport",
            dataSensitivity = "Low",
            outputMayBeLogged = true,
        ),
    ).associateBy { it.operation.operationId }

    /**
     * Returns null for any id that is not one of the keys, including an empty or differently cased
     * id, because the lookup is an exact string match.
     */
    fun find(operationId: String): OperationDefinition? = definitions[operationId]

    /**
     * Copies the values into a new list on each call, in declaration order, so callers can keep or
     * reorder it without touching the map.
     */
    fun all(): List<OperationDefinition> = definitions.values.toList()
}
