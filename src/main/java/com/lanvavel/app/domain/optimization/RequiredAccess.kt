/*
 * Kinds of access an optimization operation may require before running.
 */
package com.lanvavel.app.domain.optimization

enum class RequiredAccess {
    NORMAL_ANDROID_API,
    USER_PERMISSION,
    NOTIFICATION_POLICY_ACCESS,
    USAGE_ACCESS,
    SHIZUKU_ADB,
    SHIZUKU_ROOT,
    ROOT_DIRECT,
    UNSUPPORTED
}
