/*
 * Describes a module's identity, developer, trust level, supported API range and requested
 * operations, plus a canonical string.
 */
package com.lanvavel.app.domain.booster

data class TrustedModuleManifest(
    val manifestVersion: Int,
    val moduleId: String,
    val version: Int,
    val developer: String,
    val trust: ModuleTrust,
    val minimumApi: Int,
    val maximumApi: Int,
    val operations: List<ModuleOperationRequest>,
    val canonical: String
)
