package com.lanvavel.app.domain.game

/**
 * Game library filtering / sorting.
 */
object GameLibraryFilter {
    /**
     * Filters library items by label or package name and, optionally, to favorites only;
     * favorites come first, then items sorted by label.
     */
    fun search(games: List<GameLibraryItem>, query: String, favoritesOnly: Boolean): List<GameLibraryItem> =
        games.asSequence()
            .filter { !favoritesOnly || it.isFavorite }
            .filter { item ->
                query.isBlank() ||
                    item.label.contains(query, ignoreCase = true) ||
                    item.packageName.contains(query, ignoreCase = true)
            }
            .sortedWith(compareByDescending<GameLibraryItem> { it.isFavorite }.thenBy { it.label.lowercase() })
            .toList()
}
