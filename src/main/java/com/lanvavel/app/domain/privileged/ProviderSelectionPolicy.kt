/*
 * Chooses one provider for a capability. Only providers that are Ready, offer the capability and
 * whose health circuit is not open at now are eligible. A non-automatic preference returns the
 * first eligible provider with the matching access method, or null if there is none. Otherwise the
 * highest-scoring eligible provider wins.
 */
package com.lanvavel.app.domain.privileged

object ProviderSelectionPolicy {
    fun select(
        capability: ProviderCapability,
        providers: List<ProviderDescriptor>,
        preference: AccessPreference = AccessPreference.AUTOMATIC,
        health: Map<ProviderKind, ProviderHealth> = emptyMap(),
        now: Long = System.currentTimeMillis(),
    ): ProviderDescriptor? {
        val ready = providers.filter { p ->
            p.status is ProviderStatus.Ready && capability in p.capabilities && !(health[p.kind]?.circuitOpen(now) ?: false)
        }
        if (preference != AccessPreference.AUTOMATIC) {
            val wanted = when (preference) {
                AccessPreference.LANVAVEL_LOCAL -> AccessMethod.LANVAVEL_LOCAL
                AccessPreference.SHIZUKU -> AccessMethod.SHIZUKU
                AccessPreference.STANDARD -> AccessMethod.STANDARD
                AccessPreference.AUTOMATIC -> error("unreachable")
            }
            return ready.firstOrNull { it.kind.accessMethod == wanted }
        }
        // Score each provider by its recorded reliability plus a fixed priority for its kind.
        return ready.maxByOrNull { provider ->
            val h = health[provider.kind]
            // Example: 5 successes, 1 restore success, 0 verification successes and 1 recent
            // failure give 5 + 3 + 0 - 8 = 0. A kind with no health entry scores 0.
            val reliability = if (h == null) 0 else h.successes + h.restoreSuccesses * 3 + h.verificationSuccesses * 2 - h.recentFailures.size * 8
            // With -100, ROOT_FUTURE wins only when its reliability is far above the others.
            val stablePriority = when (provider.kind) { ProviderKind.STANDARD_ANDROID -> 30; ProviderKind.SHIZUKU -> 20; ProviderKind.LANVAVEL_LOCAL -> 10; ProviderKind.ROOT_FUTURE -> -100 }
            reliability + stablePriority
        }
    }
}
