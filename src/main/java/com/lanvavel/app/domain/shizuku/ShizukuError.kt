/*
 * Describes a Shizuku failure for display: a machine-readable code plus a user-facing title,
 * explanation, retry flag and suggested action.
 */
package com.lanvavel.app.domain.shizuku

/**
 * developerDetails is internal, so only code in the same module can read it.
 */
data class ShizukuError(
    val code: Code,
    val title: String,
    val explanation: String,
    val retryAllowed: Boolean,
    val suggestedAction: String,
    internal val developerDetails: String? = null
) {
    /**
     * Failure categories covering installation, binder, permission, version, operation policy,
     * argument, timeout, output and remote errors.
     */
    enum class Code {
        NOT_INSTALLED,
        SERVICE_UNAVAILABLE,
        BINDER_NOT_RECEIVED,
        BINDER_DIED,
        PERMISSION_DENIED,
        PERMISSION_REVOKED,
        UNSUPPORTED_SERVER_VERSION,
        INSUFFICIENT_PRIVILEGE,
        OPERATION_BLOCKED,
        OPERATION_NOT_ALLOWLISTED,
        INVALID_ARGUMENT,
        OPERATION_TIMED_OUT,
        OUTPUT_TOO_LARGE,
        OUTPUT_PARSE_FAILURE,
        REMOTE_FAILURE,
        UNEXPECTED_FAILURE
    }
}
