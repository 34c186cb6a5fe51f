/*
 * Models failures as a closed set of three kinds, each with a title, description, optional cause
 * and suggested fix, so a when over them can be exhaustive.
 */
package com.lanvavel.app.domain.model

/**
 * The properties are open so each subclass can override them as data-class constructor parameters;
 * causeText is the only nullable one.
 */
sealed class DomainError(
    open val title: String,
    open val description: String,
    open val causeText: String?,
    open val possibleFix: String,
) {
    data class Permission(
        override val title: String,
        override val description: String,
        override val causeText: String? = null,
        override val possibleFix: String = "Review Android permission settings.",
    ) : DomainError(title, description, causeText, possibleFix)

    data class Repository(
        override val title: String,
        override val description: String,
        override val causeText: String? = null,
        override val possibleFix: String = "Retry the scan.",
    ) : DomainError(title, description, causeText, possibleFix)

    /**
     * Unexpected also defaults its title, so it can be built from a description alone.
     */
    data class Unexpected(
        override val title: String = "Unexpected error",
        override val description: String,
        override val causeText: String? = null,
        override val possibleFix: String = "Retry or restart Lanvavel.",
    ) : DomainError(title, description, causeText, possibleFix)
}
