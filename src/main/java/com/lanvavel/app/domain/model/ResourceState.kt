/*
 * Models the four states a resource can be in, where only Success carries data; the others use
 * Nothing so they fit any T.
 */
package com.lanvavel.app.domain.model

sealed interface ResourceState<out T> {
    data object Loading : ResourceState<Nothing>

    data class Error(
        val error: DomainError,
    ) : ResourceState<Nothing>

    data class Success<T>(
        val data: T,
        val updatedAt: Long,
    ) : ResourceState<T>

    data class Unavailable(
        val reason: String,
    ) : ResourceState<Nothing>
}
