/*
 * A predicate that reports whether a game's package is still installed, by asking the repository's
 * data source.
 */
package com.lanvavel.app.data.repository

import com.lanvavel.app.data.database.GameEntity

internal class IsInstalledCheck(
    private val repository: RoomGameLibraryRepository
) : (GameEntity) -> Boolean {
    override fun invoke(it: GameEntity): Boolean = repository.dataSource.isInstalled(it.packageName)
}
