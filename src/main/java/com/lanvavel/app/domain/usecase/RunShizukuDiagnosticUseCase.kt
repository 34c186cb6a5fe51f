/*
 * Suspends on the privileged operation repository's runDiagnostic and returns its
 * PrivilegedResult<DiagnosticReport> as is, a result type separate from the Kotlin Result used by
 * the other use cases.
 */
package com.lanvavel.app.domain.usecase

import com.lanvavel.app.domain.privileged.DiagnosticReport
import com.lanvavel.app.domain.privileged.PrivilegedResult
import com.lanvavel.app.domain.repository.PrivilegedOperationRepository
import javax.inject.Inject

class RunShizukuDiagnosticUseCase @Inject constructor(private val repository: PrivilegedOperationRepository) { suspend operator fun invoke(): PrivilegedResult<DiagnosticReport> = repository.runDiagnostic() }
