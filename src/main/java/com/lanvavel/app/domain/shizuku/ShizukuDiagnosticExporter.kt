/*
 * Builds a plain-text diagnostic report as key=value lines joined by newlines, from device
 * details, the connection state and the collected diagnostics. Null diagnostic values print as
 * unavailable or none.
 */
package com.lanvavel.app.domain.shizuku

object ShizukuDiagnosticExporter {
    /**
     * The state appears only as its class simple name, so details carried by Ready,
     * IncompatibleEnvironment or Error never reach the report.
     */
    fun build(
        appVersion: String,
        buildType: String,
        androidVersion: String,
        apiLevel: Int,
        manufacturer: String,
        model: String,
        dependencyVersion: String,
        state: ShizukuConnectionState,
        diagnostics: ShizukuDiagnostics,
        timestamp: Long,
    ): String = listOf(
        "Lanvavel diagnostic report",
        "timestamp=$timestamp",
        "appVersion=$appVersion",
        "buildType=$buildType",
        "android=$androidVersion",
        "apiLevel=$apiLevel",
        "manufacturer=${sanitize(manufacturer)}",
        "model=${sanitize(model)}",
        "shizukuApiDependency=$dependencyVersion",
        "managerVersion=${diagnostics.managerVersion ?: "unavailable"}",
        "installation=${diagnostics.installation}",
        "binderAlive=${diagnostics.binderAlive}",
        "permissionGranted=${diagnostics.permissionGranted}",
        "serviceUid=${diagnostics.serviceUid ?: "unavailable"}",
        "state=${state.javaClass.simpleName}",
        "listeners=${diagnostics.listenerRegistrationCount}",
        "reconnects=${diagnostics.reconnectCount}",
        "lastError=${diagnostics.lastErrorCode ?: "none"}",
    ).joinToString("\n")

    /**
     * Replaces every character other than letters, digits, space, dot, underscore, parentheses and
     * hyphen with ?, then keeps at most 80 characters. For example, "Pixel 7/Pro" becomes "Pixel
     * 7?Pro".
     */
    private fun sanitize(value: String): String = value.replace(Regex("[^A-Za-z0-9 ._()-]"), "?").take(80)
}
