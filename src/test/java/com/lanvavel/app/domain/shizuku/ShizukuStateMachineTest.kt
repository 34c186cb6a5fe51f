/*
 * Checks ShizukuStateMachine.reduce, which maps a connection event, the current state and an
 * optional Ready value to the next connection state.
 */
package com.lanvavel.app.domain.shizuku

import com.lanvavel.app.domain.shizuku.ShizukuConnectionState.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ShizukuStateMachineTest {
    /**
     * By default the current state is Checking and there is no Ready value, so most cases test the
     * event alone.
     */
    private fun reduce(event: ShizukuEvent, current: ShizukuConnectionState = Checking, ready: Ready? = null) =
        ShizukuStateMachine.reduce(current, event, ready)

    @Test
    fun eventsMapToConnectionStates() {
        // CHECK_STARTED goes back to Checking even from NotInstalled.
        assertEquals(Checking, reduce(ShizukuEvent.CHECK_STARTED, NotInstalled))
        assertEquals(NotInstalled, reduce(ShizukuEvent.NOT_INSTALLED))
        assertEquals(InstalledButNotRunning, reduce(ShizukuEvent.BINDER_MISSING))
        assertEquals(BinderAvailable, reduce(ShizukuEvent.BINDER_RECEIVED))
        assertEquals(ServiceDied, reduce(ShizukuEvent.BINDER_DIED, BinderAvailable))
        assertEquals(PermissionNotRequested, reduce(ShizukuEvent.PERMISSION_REQUIRED))
        assertEquals(PermissionDenied, reduce(ShizukuEvent.PERMISSION_DENIED))
        assertEquals(PermissionDeniedPermanently, reduce(ShizukuEvent.PERMISSION_DENIED_PERMANENTLY))
        // UNSUPPORTED_VERSION carries no version here, so the state holds null and is compared by
        // equality.
        assertEquals(UnsupportedVersion(null), reduce(ShizukuEvent.UNSUPPORTED_VERSION))
    }

    @Test
    fun permissionGrantNeedsReadyStateAndRepeatedRequestKeepsCurrent() {
        val ready = Ready(ShizukuIdentity.ADB, 13, 1, 42L)
        // A grant with a Ready value passed in returns that exact instance rather than a copy.
        assertSame(ready, reduce(ShizukuEvent.PERMISSION_GRANTED, PermissionRequesting, ready))
        // A grant without a Ready value stops at BinderAvailable.
        assertEquals(BinderAvailable, reduce(ShizukuEvent.PERMISSION_GRANTED, PermissionRequesting))
        // A second request while one is pending returns the current state object unchanged.
        assertSame(PermissionRequesting, reduce(ShizukuEvent.PERMISSION_REQUESTED, PermissionRequesting))
        assertEquals(PermissionRequesting, reduce(ShizukuEvent.PERMISSION_REQUESTED, PermissionNotRequested))
    }
}
