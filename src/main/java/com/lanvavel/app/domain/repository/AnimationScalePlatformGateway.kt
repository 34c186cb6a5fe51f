/*
 * Reads and sets animation scales as one string; each call returns a Result.
 */
package com.lanvavel.app.domain.repository

interface AnimationScalePlatformGateway {
    fun current(): Result<String>

    fun set(values: String): Result<Unit>
}
