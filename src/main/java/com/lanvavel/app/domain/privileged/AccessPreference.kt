package com.lanvavel.app.domain.privileged

/** Preferred bridge used when more than one route can satisfy an operation. */
enum class AccessPreference {
    /**
     * Unlike AccessMethod, this has AUTOMATIC and no ROOT entry.
     */
    AUTOMATIC,
    LANVAVEL_LOCAL,
    SHIZUKU,
    STANDARD,
}
