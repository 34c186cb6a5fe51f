/*
 * Reports whether usage access is granted by asking the foreground application detector, caching
 * nothing here.
 */
package com.lanvavel.app.domain.usecase

import com.lanvavel.app.data.datasource.ForegroundApplicationDetector

import javax.inject.Inject

class HasUsageAccessUseCase @Inject constructor(
    private val detector: ForegroundApplicationDetector
) {
    operator fun invoke(): Boolean = detector.hasUsageAccess()
}
