/*
 * Describes an authorized application by name, package name, state and last access, each held as a
 * string.
 */
package com.lanvavel.app.data

data class AuthorizedApplication(
    val name: String,
    val packageName: String,
    val state: String,
    val lastAccess: String
)
