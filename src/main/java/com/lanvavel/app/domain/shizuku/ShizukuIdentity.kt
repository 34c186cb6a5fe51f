/*
 * Identity the Shizuku service runs as: ADB, root or unknown.
 */
package com.lanvavel.app.domain.shizuku

enum class ShizukuIdentity {
    ADB,
    ROOT,
    UNKNOWN
}
