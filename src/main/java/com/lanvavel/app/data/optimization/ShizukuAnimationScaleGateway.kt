/*
 * Reads and writes animation scale values through Shizuku, returning a failed Result when the
 * binder does not answer or permission is not granted.
 */
package com.lanvavel.app.data.optimization

import android.content.pm.PackageManager
import com.lanvavel.app.data.shizuku.ShizukuGateway
import com.lanvavel.app.domain.repository.AnimationScalePlatformGateway
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ShizukuAnimationScaleGateway @Inject constructor(
    private val shizuku: ShizukuGateway,
) : AnimationScalePlatformGateway {
    override fun current(): Result<String> = runCatching {
        require(shizuku.pingBinder() && shizuku.checkPermission() == PackageManager.PERMISSION_GRANTED) {
            "Shizuku is not ready."
        }
        shizuku.readAnimationScales()
    }

    override fun set(values: String): Result<Unit> = runCatching {
        shizuku.writeAnimationScales(values)
        // The write is confirmed by reading back through current(), so an unready Shizuku or a
        // value that differs after the write fails the call.
        check(current().getOrThrow() == values) { "Animation scale verification failed." }
    }
}
