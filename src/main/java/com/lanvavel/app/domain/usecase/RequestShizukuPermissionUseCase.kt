/*
 * Calls the Shizuku repository's requestPermission without suspending and returns its Boolean
 * directly to the caller.
 */
package com.lanvavel.app.domain.usecase

import com.lanvavel.app.domain.repository.ShizukuRepository
import javax.inject.Inject

class RequestShizukuPermissionUseCase @Inject constructor(private val repository: ShizukuRepository) { operator fun invoke(): Boolean = repository.requestPermission() }
