package com.lanvavel.app.domain.privileged

data class ProviderHealth(
    val successes: Int = 0,
    val verificationSuccesses: Int = 0,
    val restoreSuccesses: Int = 0,
    val binderDeaths: Int = 0,
    val timeouts: Int = 0,
    val recentFailures: List<Long> = emptyList(),
    val averageLatencyMs: Double? = null,
    val circuitOpenUntil: Long? = null,
) {
    // A success clears the failure history and closes the circuit; latency is an exponential moving average.
    fun recordSuccess(latencyMs: Long): ProviderHealth = copy(
        successes = successes + 1,
        recentFailures = emptyList(),
        averageLatencyMs = averageLatencyMs?.let { (it * 0.8) + (latencyMs * 0.2) } ?: latencyMs.toDouble(),
        circuitOpenUntil = null,
    )

    // Keeps the last three failures inside the window; three of them open the circuit for the cooldown.
    fun recordFailure(now: Long, windowMs: Long = 60_000L, cooldownMs: Long = 120_000L): ProviderHealth {
        // Failures older than the window are dropped before the count; with a 60s window, failures
        // at 0s, 30s and 70s leave two, so the circuit stays as it was.
        val failures = (recentFailures + now).filter { now - it <= windowMs }.takeLast(3)
        return copy(
            recentFailures = failures,
            circuitOpenUntil = if (failures.size >= 3) now + cooldownMs else circuitOpenUntil,
        )
    }

    /**
     * The circuit counts as closed when no cooldown is set or the cooldown has passed.
     */
    fun circuitOpen(now: Long): Boolean = circuitOpenUntil?.let { now < it } == true
}
