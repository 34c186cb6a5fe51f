/*
 * Runs privileged operations and wraps every outcome in a PrivilegedResult. A safe write takes two
 * steps: previewSafeWrite produces a SafeWritePreview that runSafeWrite then takes as input.
 */
package com.lanvavel.app.domain.repository

import com.lanvavel.app.domain.privileged.DiagnosticReport
import com.lanvavel.app.domain.privileged.PrivilegedResult
import com.lanvavel.app.domain.privileged.SafeWritePreview
import com.lanvavel.app.domain.privileged.SafeWriteReport

interface PrivilegedOperationRepository {
    /**
     * The payload type is not fixed here, so callers must check what they get back.
     */
    suspend fun execute(operationId: String): PrivilegedResult<out Any>

    suspend fun runDiagnostic(): PrivilegedResult<DiagnosticReport>

    suspend fun previewSafeWrite(): PrivilegedResult<SafeWritePreview>

    suspend fun runSafeWrite(
        preview: SafeWritePreview,
    ): PrivilegedResult<SafeWriteReport>
}
