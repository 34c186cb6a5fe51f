/*
 * Finds the saved packages whose installed state now differs from the current package set.
 */
package com.lanvavel.app.domain.game

object PackageReconciliation {
    fun changes(saved: Map<String, Boolean>, installedPackages: Set<String>): List<PackageInstallChange> =
        saved.mapNotNull { (pkg, previouslyInstalled) ->
            val nowInstalled = pkg in installedPackages
            // Packages missing from saved are ignored; saved a=true with a uninstalled gives (a,
            // false).
            if (nowInstalled != previouslyInstalled) PackageInstallChange(pkg, nowInstalled) else null
        }.sortedBy { it.packageName }
}
