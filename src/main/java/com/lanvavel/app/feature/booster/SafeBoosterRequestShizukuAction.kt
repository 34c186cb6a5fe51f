/*
 * Callback that passes a Shizuku permission request on to ShizukuViewModel.requestPermission.
 */
package com.lanvavel.app.feature.booster

import com.lanvavel.app.feature.tools.ShizukuViewModel

internal class SafeBoosterRequestShizukuAction(
    private val shizukuViewModel: ShizukuViewModel
) : () -> Unit {
    override fun invoke() {
            shizukuViewModel.requestPermission()
        }
}
