/*
 * Keeps a set of trusted SHA-256 signing digests and compares digests after normalizing them.
 * Configured entries that are not 64 hex characters after normalizing are dropped without error.
 */
package com.lanvavel.app.localengine.server

import java.util.Locale

class SigningIdentityPolicy(trustedSha256Digests: Set<String>) {
    private val trusted = trustedSha256Digests
        .map { it.normalize() }
        .filter { it.matches(Regex("[0-9A-F]{64}")) }
        .toSet()

    /**
     * An empty trusted set trusts nothing.
     */
    fun isTrusted(digest: String): Boolean = trusted.isNotEmpty() && digest.normalize() in trusted

    fun matchesTrustedClaim(resolvedDigest: String?, claimedDigest: String): Boolean {
        return resolvedDigest != null &&
            resolvedDigest.normalize() == claimedDigest.normalize() &&
            isTrusted(resolvedDigest)
    }

    /**
     * For example, " ab:cd " becomes "ABCD".
     */
    private fun String.normalize() = replace(":", "").trim().uppercase(Locale.ROOT)
}
