/*
 * Possible outcomes of detecting Shizuku on the device, including Sui and restricted visibility.
 */
package com.lanvavel.app.domain.shizuku

enum class ShizukuInstallation {
    INSTALLED,
    NOT_INSTALLED,
    VISIBILITY_RESTRICTED,
    SUI_AVAILABLE,
    UNKNOWN
}
