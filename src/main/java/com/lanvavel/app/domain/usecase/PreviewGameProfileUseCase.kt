/*
 * Suspends on the optimization repository's preview with a profile id, a name and a nullable
 * package name, and returns its ProfileResolution directly rather than wrapped in a Result.
 */
package com.lanvavel.app.domain.usecase

import com.lanvavel.app.domain.optimization.ProfileResolution
import com.lanvavel.app.domain.repository.OptimizationRepository
import javax.inject.Inject

class PreviewGameProfileUseCase @Inject constructor(private val repository: OptimizationRepository) { suspend operator fun invoke(profileId: String, name: String, packageName: String?): ProfileResolution = repository.preview(profileId, name, packageName) }
