package com.lanvavel.app.feature.booster

// Maps a list index to the key of the item at that index.
class ItemKeyAt<T>(
    private val key: Function1<T, Any>,
    private val items: List<T>,
) : Function1<Int, Any> {
    /**
     * The index must be within items. Out of range throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any {
        return key.invoke(items[index])
    }
}
