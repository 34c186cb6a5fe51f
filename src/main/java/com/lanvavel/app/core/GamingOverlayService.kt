/*
 * Shows two floating windows over a running game, a crosshair that touches pass through and a
 * sidebar handle that can be dragged, both drawn from the game's saved overlay profile.
 * onStartCommand takes the package from the intent and checks the setting and overlay permission.
 * It then collects that package's profile flow on the main scope and calls show for each emission,
 * so every saved change redraws the windows. The handle's touch listener moves it live and, on
 * release, saves the new side and height back to the profile, which comes round again through the
 * same flow. A fade job dims the handle in two stages, and onDestroy cancels the scope and removes
 * whichever windows are attached.
 */
package com.lanvavel.app.core

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.graphics.drawable.GradientDrawable
import android.os.IBinder
import android.view.Gravity
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.view.WindowManager
import com.lanvavel.app.core.overlay.CrosshairRenderer
import com.lanvavel.app.core.overlay.OverlayPerformanceMonitor
import com.lanvavel.app.core.overlay.OverlayPermissionManager
import com.lanvavel.app.data.repository.OverlayStateRepository
import com.lanvavel.app.domain.overlay.DisplayOrientation
import com.lanvavel.app.domain.overlay.GameOverlayProfile
import com.lanvavel.app.domain.overlay.HandleSide
import com.lanvavel.app.domain.overlay.HandleState
import com.lanvavel.app.domain.overlay.HandleVisibility
import com.lanvavel.app.domain.privileged.PrivilegedProviderManager
import com.lanvavel.app.domain.repository.OptimizationRepository
import com.lanvavel.app.domain.repository.SettingsRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Draws the game's saved crosshair and sidebar handle over the game while its session runs, if the
 * gaming overlay setting is on and overlay permission is granted; otherwise it stops itself.
 */
@AndroidEntryPoint
class GamingOverlayService : Hilt_GamingOverlayService() {
    @Inject lateinit var profiles: OverlayStateRepository
    @Inject lateinit var providers: PrivilegedProviderManager
    @Inject lateinit var optimizations: OptimizationRepository
    @Inject lateinit var settings: SettingsRepository

    /**
     * Main-dispatcher scope: profile collection, drag saves and fade delays all run here, so every
     * WindowManager call happens on the UI thread.
     */
    private val scope = MainScope()
    /**
     * Collection for the current package; a new start command cancels it before launching the next
     * one.
     */
    private var job: Job? = null
    /**
     * Pending fade job, cancelled and launched again each time the handle is redrawn.
     */
    private var hideJob: Job? = null
    private val monitor = OverlayPerformanceMonitor()
    private val windowManager by lazy { getSystemService(WindowManager::class.java)!! }
    private var crosshair: CrosshairRenderer? = null
    private var handle: View? = null
    /**
     * Last profile passed to show; handleParams reads compact mode and opacity from it, and a
     * finished drag copies it to save the new place.
     */
    private var profile: GameOverlayProfile? = null
    /**
     * Side, normalized height and visibility of the handle, written by show, the touch listener
     * and the fade job and read by handleParams.
     */
    private var handleState = HandleState()

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Without a package there is no profile to observe, so the service stops itself and asks
        // not to be restarted.
        val packageName = intent?.getStringExtra(EXTRA_PACKAGE) ?: run { stopSelf(); return START_NOT_STICKY }
        // Only the latest package is followed; an earlier collection would otherwise keep
        // redrawing another game's profile.
        job?.cancel()
        job = scope.launch {
            // The setting and the permission are checked once per start, before collection begins,
            // not again for each emission.
            if (!settings.current().gamingOverlayEnabled || !OverlayPermissionManager(applicationContext).isGranted()) {
                stopSelf(); return@launch
            }
            // Edits saved in the Games tab are drawn while the game runs.
            profiles.observe(packageName).collect { show(it ?: GameOverlayProfile(packageName)) }
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        scope.cancel()
        // removeView is wrapped so that a view which is already detached, or a failing call,
        // cannot keep teardown from finishing.
        listOfNotNull(crosshair, handle).forEach { runCatching { windowManager.removeView(it) } }
        // A close is recorded only when a window was open, pairing with the single recordOpen in
        // show.
        if (crosshair != null || handle != null) monitor.recordClose()
        crosshair = null; handle = null
        super.onDestroy()
    }

    private fun show(value: GameOverlayProfile) {
        // Counts an open only on the change from no windows to some; later redraws of an overlay
        // that is already shown are not counted again.
        if (crosshair == null && handle == null) monitor.recordOpen()
        profile = value
        val metrics = resources.displayMetrics
        val cross = value.crosshair
        if (cross.enabled) {
            // Dp to pixels, never below 1: 24 dp at density 2.75 gives 66 px.
            val size = (cross.sizeDp * metrics.density).toInt().coerceAtLeast(1)
            val position = cross.position(orientation())
            val params = params(size, size, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE).apply {
                // Centers the square on the normalized point: x 0.5 on a 1080 px wide screen with
                // size 66 gives 540 − 33 = 507.
                x = (position.x * metrics.widthPixels - size / 2f).toInt()
                y = (position.y * metrics.heightPixels - size / 2f).toInt()
            }
            // The renderer is built and added once; later profiles reuse the same view and only
            // change its profile and layout.
            val view = crosshair ?: CrosshairRenderer(this).also { crosshair = it; windowManager.addView(it, params) }
            view.profile = cross
            // Applies the new size and position to the view that is already added.
            windowManager.updateViewLayout(view, params)
            monitor.recordCrosshairRedraw()
        } else crosshair?.let { windowManager.removeView(it); crosshair = null }
        if (value.sidebarEnabled) {
            // The side comes from the profile first, then dragged applies the saved normalized
            // height to that state.
            handleState = handleState.copy(side = value.handleSide).dragged(value.handleY)
            val view = handle ?: createHandle().also { handle = it; windowManager.addView(it, handleParams()) }
            windowManager.updateViewLayout(view, handleParams())
            // Each redraw cancels any pending fade and starts its timing again.
            scheduleAutoHide()
        } else handle?.let { windowManager.removeView(it); handle = null }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun createHandle() = View(this).apply {
        background = GradientDrawable().apply { cornerRadius = 6 * resources.displayMetrics.density; setColor(0xFFFFC107.toInt()) }
        setOnTouchListener { _, event ->
            val height = resources.displayMetrics.heightPixels.toFloat()
            // The half of the screen under the finger picks the side that is passed to dragged, so
            // crossing the middle moves the handle's side.
            val half = if (event.rawX < resources.displayMetrics.widthPixels / 2f) HandleSide.LEFT else HandleSide.RIGHT
            // rawY over screen height gives the normalized height: 1200 / 2400 = 0.5.
            handleState = handleState.dragged(event.rawY / height, half)
            handle?.let { windowManager.updateViewLayout(it, handleParams()) }
            if (event.action == MotionEvent.ACTION_UP) {
                // The dragged place is saved to the game's profile, which redraws through observe.
                val moved = profile?.copy(handleSide = handleState.side, handleY = handleState.normalizedY)
                if (moved != null) scope.launch { profiles.save(moved) }
            }
            // Returning true consumes every event, so the whole gesture stays with the handle.
            true
        }
    }

    private fun handleParams(): WindowManager.LayoutParams {
        val density = resources.displayMetrics.density
        val compact = profile?.compactMode == true
        // Sizes are in dp: 3 wide for the edge hint and 8 otherwise; 40 tall in compact mode and
        // 64 otherwise.
        val width = if (handleState.visibility == HandleVisibility.EDGE_HINT) 3 else 8
        val height = if (compact) 40 else 64
        // Also sets the view's alpha as a side effect: the profile's opacity (0.7 with no
        // profile), halved unless the handle is fully visible, so 0.8 becomes 0.4.
        handle?.alpha = (profile?.handleOpacity ?: 0.7f) * if (handleState.visibility == HandleVisibility.FULL) 1f else 0.5f
        return params((width * density).toInt(), (height * density).toInt(), 0).apply {
            // Replaces the TOP|LEFT gravity from params, so the window sits against the chosen
            // edge.
            gravity = Gravity.TOP or if (handleState.side == HandleSide.LEFT) Gravity.LEFT else Gravity.RIGHT
            // Centers the handle on its normalized height: 0.5 on 2400 px with 64 dp at density
            // 2.75 (176 px) gives 1200 − 88 = 1112.
            y = (handleState.normalizedY * resources.displayMetrics.heightPixels - height * density / 2).toInt()
        }
    }

    // The handle fades in stages after the profile's auto-hide delay; OFF keeps it full.
    private fun scheduleAutoHide() {
        hideJob?.cancel()
        // Returns before launching when there is no profile or its auto-hide has no delay.
        val delayMs = profile?.autoHide?.delayMs ?: return
        hideJob = scope.launch {
            // Each stage waits a full delay: with 3000 ms, stage 1 applies at 3 s and stage 2 at 6
            // s.
            for (stage in 1..2) {
                delay(delayMs)
                handleState = handleState.afterInactivity(stage)
                handle?.let { windowManager.updateViewLayout(it, handleParams()) }
            }
        }
    }

    /**
     * Overlay windows never take focus and may lay out over the whole screen; the crosshair adds
     * NOT_TOUCHABLE here so touches reach the game.
     */
    private fun params(width: Int, height: Int, extraFlags: Int) = WindowManager.LayoutParams(
        width, height, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or extraFlags,
        PixelFormat.TRANSLUCENT,
    ).apply { gravity = Gravity.TOP or Gravity.LEFT }

    /**
     * ROTATION_0 and ROTATION_180 both fall to PORTRAIT.
     */
    @Suppress("DEPRECATION")
    private fun orientation() = when (windowManager.defaultDisplay.rotation) {
        Surface.ROTATION_90 -> DisplayOrientation.LANDSCAPE
        Surface.ROTATION_270 -> DisplayOrientation.REVERSE_LANDSCAPE
        else -> DisplayOrientation.PORTRAIT
    }

    companion object {
        /**
         * Intent extra key under which start passes the game's package.
         */
        const val EXTRA_PACKAGE = "package"

        // Android may refuse a start while the app is in the background; the game then runs without it.
        fun start(context: Context, packageName: String) {
            runCatching { context.startService(Intent(context, GamingOverlayService::class.java).putExtra(EXTRA_PACKAGE, packageName)) }
        }

        fun stop(context: Context) {
            // Stopping the service runs onDestroy, which removes the windows and cancels the
            // scope.
            context.stopService(Intent(context, GamingOverlayService::class.java))
        }
    }
}
