package com.lanvavel.app.domain.privileged

/**
 * Describes how an operation may reach the Android system.
 */
enum class AccessMethod {
    /**
     * Declaration order fixes each entry's ordinal, so reordering changes ordinal values.
     */
    STANDARD,
    SHIZUKU,
    LANVAVEL_LOCAL,
    ROOT,
}
