package com.lanvavel.app.domain.privileged

/**
 * Declares which host identity can directly execute an operation.
 */
enum class ExecutionIdentity {
    /**
     * These names differ from RequiredIdentity values such as ANY and ADB.
     */
    STANDARD,
    SHELL_ADB,
    ROOT,
    UNKNOWN,
}
