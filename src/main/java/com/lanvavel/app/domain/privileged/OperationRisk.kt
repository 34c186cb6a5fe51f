/*
 * Risk levels for operations, from read-only up through blocked.
 */
package com.lanvavel.app.domain.privileged

enum class OperationRisk {
    READ_ONLY,
    LOW,
    MEDIUM,
    HIGH,
    BLOCKED,
}
