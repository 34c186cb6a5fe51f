/*
 * Tracks the Shizuku service connection as an observable state plus a diagnostics record, both
 * exposed as read-only flows. start() registers three Shizuku listeners: binder arrival triggers a
 * fresh check, binder death feeds an event to the state machine, and permission results either
 * recheck or record a denial. refresh() runs under a mutex and probes the gateway in a fixed
 * order, publishing the first state that applies. requestPermission() only proceeds from a
 * not-requested or denied state, and only while no other request is outstanding.
 */
package com.lanvavel.app.core

import android.content.pm.PackageManager
import com.lanvavel.app.data.shizuku.ShizukuGateway
import com.lanvavel.app.domain.shizuku.ShizukuConnectionState
import com.lanvavel.app.domain.shizuku.ShizukuDiagnostics
import com.lanvavel.app.domain.shizuku.ShizukuError
import com.lanvavel.app.domain.shizuku.ShizukuEvent
import com.lanvavel.app.domain.shizuku.ShizukuInstallation
import com.lanvavel.app.domain.shizuku.ShizukuStateMachine
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import rikka.shizuku.Shizuku

@Singleton
class ShizukuManager @Inject constructor(
    private val gateway: ShizukuGateway,
    @Named("application") private val scope: CoroutineScope
) {
    /**
     * Stays Checking until the first refresh launched by start() publishes a result.
     */
    private val mutableState =
        MutableStateFlow<ShizukuConnectionState>(ShizukuConnectionState.Checking)
    val state: StateFlow<ShizukuConnectionState> = mutableState.asStateFlow()

    private val mutableDiagnostics = MutableStateFlow(ShizukuDiagnostics())
    val diagnostics: StateFlow<ShizukuDiagnostics> = mutableDiagnostics.asStateFlow()

    private val refreshMutex = Mutex()
    /**
     * Makes start() add listeners at most once and shutdown() remove them only if they were added.
     */
    private val registered = AtomicBoolean(false)
    /**
     * Set while a permission request is outstanding; cleared by a matching result, binder death,
     * shutdown() or a failed request, so a later request can proceed.
     */
    private val permissionRequestActive = AtomicBoolean(false)

    private val binderReceived = Shizuku.OnBinderReceivedListener {
        // A binder arriving after a recorded binder death counts as a reconnect.
        mutableDiagnostics.value = mutableDiagnostics.value.copy(
            binderAlive = true,
            lastBinderReceivedAt = System.currentTimeMillis(),
            reconnectCount = mutableDiagnostics.value.reconnectCount +
                if (mutableDiagnostics.value.lastBinderDeathAt == null) 0 else 1
        )
        // Arrival only marks the binder alive; readiness is decided by a full refresh. Because
        // lastBinderDeathAt is never cleared, every arrival after the first recorded death adds 1
        // to reconnectCount.
        scope.launch { refresh() }
    }

    /**
     * Clears the in-flight flag so requestPermission() is not blocked by a request made before the
     * binder died.
     */
    private val binderDead = Shizuku.OnBinderDeadListener {
        permissionRequestActive.set(false)
        mutableDiagnostics.value = mutableDiagnostics.value.copy(
            binderAlive = false,
            permissionGranted = false,
            serviceUid = null,
            lastBinderDeathAt = System.currentTimeMillis(),
            lastErrorCode = "BINDER_DIED"
        )
        mutableState.value = ShizukuStateMachine.reduce(
            mutableState.value,
            ShizukuEvent.BINDER_DIED
        )
    }

    private val permissionResult =
        Shizuku.OnRequestPermissionResultListener { requestCode, grantResult ->
            if (requestCode != PermissionRequestCode) return@OnRequestPermissionResultListener
            permissionRequestActive.set(false)
            mutableDiagnostics.value = mutableDiagnostics.value.copy(
                lastPermissionResult = if (grantResult == PackageManager.PERMISSION_GRANTED) {
                    "GRANTED"
                } else {
                    "DENIED"
                }
            )
            scope.launch {
                if (grantResult == PackageManager.PERMISSION_GRANTED) {
                    refresh()
                } else {
                    val current = mutableState.value
                    // A true rationale answer is treated as permanent denial; if the call throws,
                    // the denial is reported as ordinary.
                    val permanently = runCatching {
                        gateway.shouldShowRationale()
                    }.getOrDefault(false)
                    mutableState.value = ShizukuStateMachine.reduce(
                        current,
                        if (permanently) {
                            ShizukuEvent.PERMISSION_DENIED_PERMANENTLY
                        } else {
                            ShizukuEvent.PERMISSION_DENIED
                        }
                    )
                }
            }
        }

    fun start() {
        // Repeated calls are no-ops until shutdown() resets the flag.
        if (!registered.compareAndSet(false, true)) return
        gateway.addBinderReceived(binderReceived)
        gateway.addBinderDead(binderDead)
        gateway.addPermissionResult(permissionResult)
        // Counts the three listeners added just above.
        mutableDiagnostics.value = mutableDiagnostics.value.copy(listenerRegistrationCount = 3)
        scope.launch { refresh() }
    }

    fun shutdown() {
        // Returns early unless start() registered the listeners.
        if (!registered.compareAndSet(true, false)) return
        gateway.removeBinderReceived(binderReceived)
        gateway.removeBinderDead(binderDead)
        gateway.removePermissionResult(permissionResult)
        permissionRequestActive.set(false)
        mutableDiagnostics.value = mutableDiagnostics.value.copy(
            binderAlive = false,
            permissionGranted = false,
            listenerRegistrationCount = 0
        )
    }

    suspend fun refresh() {
        // Refreshes launched by start(), binder arrival and a granted permission run one after
        // another, and each publishes its own result.
        refreshMutex.withLock {
            // The state machine receives CHECK_STARTED before any gateway probe runs.
            mutableState.value = ShizukuStateMachine.reduce(
                mutableState.value,
                ShizukuEvent.CHECK_STARTED
            )
            val next = try {
                val installed = gateway.isInstalled()
                val suiAvailable = gateway.suiAvailable()
                mutableDiagnostics.value = mutableDiagnostics.value.copy(
                    installation = when {
                        // When both checks are true, INSTALLED wins over SUI_AVAILABLE.
                        installed -> ShizukuInstallation.INSTALLED
                        suiAvailable -> ShizukuInstallation.SUI_AVAILABLE
                        else -> ShizukuInstallation.NOT_INSTALLED
                    },
                    managerVersion = gateway.managerVersion()
                )
                // The first matching branch decides the state. For example, if the app is
                // installed but pingBinder() is false, the result is InstalledButNotRunning, and
                // neither version nor permission is queried.
                when {
                    !installed && !suiAvailable -> ShizukuConnectionState.NotInstalled
                    !gateway.pingBinder() -> ShizukuConnectionState.InstalledButNotRunning
                    gateway.isPreV11() -> {
                        // A failing version call yields UnsupportedVersion(null) rather than an
                        // error.
                        val version = runCatching { gateway.version() }.getOrNull()
                        ShizukuConnectionState.UnsupportedVersion(version)
                    }
                    gateway.checkPermission() != PackageManager.PERMISSION_GRANTED -> {
                        // When permission is missing, a true rationale answer maps to
                        // PermissionDeniedPermanently and a false one to PermissionNotRequested.
                        if (gateway.shouldShowRationale()) {
                            ShizukuConnectionState.PermissionDeniedPermanently
                        } else {
                            ShizukuConnectionState.PermissionNotRequested
                        }
                    }
                    else -> {
                        val uid = gateway.uid()
                        mutableDiagnostics.value = mutableDiagnostics.value.copy(
                            binderAlive = true,
                            permissionGranted = true,
                            serviceUid = uid,
                            lastErrorCode = null
                        )
                        ShizukuConnectionState.Ready(
                            identity = gateway.authoritativeIdentity(),
                            serverVersion = gateway.version(),
                            serverPatchVersion = gateway.patchVersion(),
                            lastConnectedAt = System.currentTimeMillis()
                        )
                    }
                }
            } catch (throwable: Throwable) {
                // Any throwable from a probe, including the diagnostics calls, ends here. It
                // resets the liveness fields and keeps only the exception's class name for
                // developers.
                mutableDiagnostics.value = mutableDiagnostics.value.copy(
                    binderAlive = false,
                    permissionGranted = false,
                    serviceUid = null,
                    lastErrorCode = "UNEXPECTED_FAILURE"
                )
                ShizukuConnectionState.Error(
                    ShizukuError(
                        code = ShizukuError.Code.UNEXPECTED_FAILURE,
                        title = "Shizuku check failed",
                        explanation = "Lanvavel could not verify the Shizuku service.",
                        retryAllowed = true,
                        suggestedAction = "Recheck the connection or restart Shizuku.",
                        developerDetails = throwable::class.java.simpleName
                    )
                )
            }
            // The computed state is assigned directly, not passed through
            // ShizukuStateMachine.reduce.
            mutableState.value = next
        }
    }

    fun requestPermission(): Boolean {
        val current = mutableState.value
        // From any other state the method returns false without contacting the gateway.
        if (current !is ShizukuConnectionState.PermissionNotRequested &&
            current !is ShizukuConnectionState.PermissionDenied
        ) {
            return false
        }
        // A second call while a request is outstanding returns false.
        if (!permissionRequestActive.compareAndSet(false, true)) return false
        return try {
            mutableState.value = ShizukuStateMachine.reduce(
                mutableState.value,
                ShizukuEvent.PERMISSION_REQUESTED
            )
            // Returning true means the request was sent. The user's answer arrives later through
            // permissionResult.
            gateway.requestPermission(PermissionRequestCode)
            true
        } catch (throwable: Throwable) {
            // Clears the flag so a later call can try again once the service is back.
            permissionRequestActive.set(false)
            mutableState.value = ShizukuConnectionState.Error(
                ShizukuError(
                    ShizukuError.Code.SERVICE_UNAVAILABLE,
                    "Permission request unavailable",
                    "The Shizuku service stopped before permission could be requested.",
                    retryAllowed = true,
                    suggestedAction = "Start Shizuku and try again.",
                    developerDetails = throwable::class.java.simpleName
                )
            )
            false
        }
    }

    private companion object {
        /**
         * permissionResult uses this code to ignore results for requests it did not send.
         */
        const val PermissionRequestCode = 50227
    }
}
