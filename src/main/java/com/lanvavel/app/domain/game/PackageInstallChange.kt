/*
 * Records that one package's installed state changed, giving its new state.
 */
package com.lanvavel.app.domain.game

data class PackageInstallChange(
    val packageName: String,
    val installed: Boolean,
)
