/*
 * Tracks wireless debugging pairing as a StateFlow and keeps at most one pairing secret in an
 * atomic reference. Below API R the state is FAILED from the start and after begin. On R and
 * above, begin moves it to DISCOVERING. pair stores the validated code, wiping any earlier one,
 * and clears it before returning, while cancel wipes it and returns to WAITING.
 */
package com.lanvavel.app.localengine.client

import android.os.Build
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@Singleton
class WirelessDebuggingSetupCoordinator @Inject constructor() {
    private val mutableState = MutableStateFlow(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) PairingState.WAITING else PairingState.FAILED
    )
    val state: StateFlow<PairingState> = mutableState.asStateFlow()
    private val activeSecret = AtomicReference<PairingSecret?>(null)

    fun begin() {
        mutableState.value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            PairingState.DISCOVERING
        } else {
            PairingState.FAILED
        }
    }

    fun pair(code: String, port: Int): Result<Unit> {
        // A malformed code fails here, before the state or the stored secret changes.
        val secret = runCatching { PairingSecret.from(code) }.getOrElse { return Result.failure(it) }
        // Swapping and closing the old secret zeroes any code left by an earlier or overlapping
        // pair call.
        activeSecret.getAndSet(secret)?.close()
        return try {
            // An out-of-range port is returned as a failure; finally still clears the code.
            if (port !in 1..65535) return Result.failure(IllegalArgumentException("Pairing port is invalid."))
            mutableState.value = PairingState.PAIRING
            // No transport yet: the state ends in FAILED and the code is cleared in finally.
            mutableState.value = PairingState.FAILED
            Result.failure(IllegalStateException("Local ADB transport is not available in this preview."))
        } finally {
            activeSecret.getAndSet(null)?.close()
        }
    }

    fun cancel() {
        activeSecret.getAndSet(null)?.close()
        mutableState.value = PairingState.WAITING
    }
}
