/*
 * Outcome of a privileged call, modelled as one success case and several distinct non-success
 * cases that callers handle with an exhaustive `when`.
 */
package com.lanvavel.app.domain.privileged

sealed interface PrivilegedResult<out T> {
    /**
     * Only Success carries a value, a duration and a source. The other cases are typed as Nothing,
     * so they fit any PrivilegedResult<T>.
     */
    data class Success<T>(val value: T, val durationMs: Long, val source: PrivilegedSource, val outputTruncated: Boolean = false) : PrivilegedResult<T>
    data class PermissionRequired(val reason: String) : PrivilegedResult<Nothing>
    data class Unavailable(val reason: String, val resolution: String? = null) : PrivilegedResult<Nothing>
    data class InsufficientPrivilege(val reason: String) : PrivilegedResult<Nothing>
    data class Blocked(val reason: String) : PrivilegedResult<Nothing>
    data class TimedOut(val timeoutMs: Long) : PrivilegedResult<Nothing>
    data class Failure(val code: String, val userMessage: String) : PrivilegedResult<Nothing>
}
