/*
 * Closed result of checking a module: Valid holds the manifest and its manifestSha256 string, and
 * Rejected holds a code and a reason.
 */
package com.lanvavel.app.domain.booster

sealed interface ModuleValidation {
    data class Valid(
        val manifest: TrustedModuleManifest,
        val manifestSha256: String
    ) : ModuleValidation

    data class Rejected(
        val code: String,
        val reason: String
    ) : ModuleValidation
}
