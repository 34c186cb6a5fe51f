package com.lanvavel.app.feature.booster

// Maps a list index to the content type of the item at that index.
class ContentTypeAt<T>(
    private val contentType: Function1<T, Any?>,
    private val items: List<T>,
) : Function1<Int, Any?> {
    /**
     * The index must be within items. Out of range throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
