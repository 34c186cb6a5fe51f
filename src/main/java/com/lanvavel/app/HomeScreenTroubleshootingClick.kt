/*
 * Adapts open into a no-argument callback that sends the troubleshooting key used by HomeScreen.
 */
package com.lanvavel.app

internal class HomeScreenTroubleshootingClick(
    private val open: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        open("shizuku-troubleshooting")
    }
}
