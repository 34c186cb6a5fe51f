/*
 * Suspends on the Shizuku repository's refresh and returns Unit, ignoring any value that call
 * produces.
 */
package com.lanvavel.app.domain.usecase

import com.lanvavel.app.domain.repository.ShizukuRepository
import javax.inject.Inject

class RefreshShizukuStateUseCase @Inject constructor(private val repository: ShizukuRepository) { suspend operator fun invoke() { repository.refresh() } }
