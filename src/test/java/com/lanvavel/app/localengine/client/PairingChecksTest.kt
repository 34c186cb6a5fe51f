/*
 * Checks pairing input: PairingSecret accepts exactly six digits and zeroes its characters on
 * close. WirelessDebuggingSetupCoordinator moves from WAITING to DISCOVERING, refuses bad codes
 * and ports without changing state, and ends in FAILED when no transport exists.
 */
package com.lanvavel.app.localengine.client

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PairingChecksTest {
    @Test
    fun pairingSecretNeedsSixDigitsAndIsZeroedOnClose() {
        // Five or seven digits, a letter and a leading space are all refused, so the input is not
        // trimmed.
        listOf("12345", "1234567", "12a456", " 123456").forEach {
            assertThrows(IllegalArgumentException::class.java) { PairingSecret.from(it) }
        }
        val secret = PairingSecret.from("482913")
        secret.consume { assertEquals("482913", String(it)) }
        secret.close()
        // consume can still be called after close and sees only NUL characters.
        secret.consume { chars -> assertTrue(chars.all { it == '\u0000' }) }
    }

    @Test
    fun coordinatorRejectsBadCodesAndEndsFailedWithoutTransport() {
        val coordinator = WirelessDebuggingSetupCoordinator()
        assertEquals(PairingState.WAITING, coordinator.state.value)
        coordinator.begin()
        assertEquals(PairingState.DISCOVERING, coordinator.state.value)
        assertTrue(coordinator.pair("12", 37000).exceptionOrNull() is IllegalArgumentException)
        // A rejected code leaves the state at DISCOVERING.
        assertEquals(PairingState.DISCOVERING, coordinator.state.value)
        assertTrue(coordinator.pair("123456", 0).exceptionOrNull() is IllegalArgumentException)
        // A valid code and port reach the transport step, whose failure moves the state to FAILED.
        assertEquals("Local ADB transport is not available in this preview.", coordinator.pair("123456", 37000).exceptionOrNull()?.message)
        assertEquals(PairingState.FAILED, coordinator.state.value)
        coordinator.cancel()
        // cancel resets the state to WAITING even after a failure.
        assertEquals(PairingState.WAITING, coordinator.state.value)
    }
}
