package com.lanvavel.app.core.overlay

import android.os.Debug
import java.util.concurrent.atomic.AtomicLong

class OverlayPerformanceMonitor {
    /**
     * Atomic counters let record calls come from any thread.
     */
    private val opens = AtomicLong(); private val closes = AtomicLong(); private val redraws = AtomicLong()
    fun recordOpen() { opens.incrementAndGet() }
    fun recordClose() { closes.incrementAndGet() }
    fun recordCrosshairRedraw() { redraws.incrementAndGet() }
    /**
     * Counters are read one at a time, so a snapshot is not atomic across them.
     */
    fun snapshot() = Snapshot(opens.get(), closes.get(), redraws.get(), Debug.getPss())
    data class Snapshot(val opens: Long, val closes: Long, val crosshairRedraws: Long, val pssKb: Long)
}
