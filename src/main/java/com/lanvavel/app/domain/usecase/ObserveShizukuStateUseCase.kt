/*
 * Exposes the Shizuku repository's state StateFlow of ShizukuConnectionState, while
 * RefreshShizukuStateUseCase and RequestShizukuPermissionUseCase act on the same repository type.
 */
package com.lanvavel.app.domain.usecase

import com.lanvavel.app.domain.repository.ShizukuRepository
import com.lanvavel.app.domain.shizuku.ShizukuConnectionState
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

class ObserveShizukuStateUseCase @Inject constructor(private val repository: ShizukuRepository) { operator fun invoke(): StateFlow<ShizukuConnectionState> = repository.state }
