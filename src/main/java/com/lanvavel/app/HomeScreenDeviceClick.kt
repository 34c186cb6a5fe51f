/*
 * Adapts open into a no-argument click callback that always requests "device".
 */
package com.lanvavel.app

internal class HomeScreenDeviceClick(
    private val open: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        open("device")
    }
}
