package com.lanvavel.app.domain.privileged

import com.lanvavel.app.domain.shizuku.ShizukuIdentity

/** Read-only connection diagnostic. */
data class DiagnosticReport(
    val binderAlive: Boolean,
    val identity: ShizukuIdentity,
    val serverVersion: Int,
    val serverPatchVersion: Int?,
    val checkedAt: Long,
)
