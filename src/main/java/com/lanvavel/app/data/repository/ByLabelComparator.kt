/*
 * Sorts installed apps alphabetically by label, ignoring case, by lowercasing both labels before
 * comparing them.
 */
package com.lanvavel.app.data.repository

import com.lanvavel.app.domain.game.InstalledApp
import java.util.Comparator

internal class ByLabelComparator : Comparator<InstalledApp> {
    override fun compare(a: InstalledApp, b: InstalledApp): Int = compareValues(
        a.label.lowercase(),
        b.label.lowercase()
    )
}
