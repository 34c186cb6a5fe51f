/*
 * Decides whether a background app is exempt and, if it is not, gives it a weighted impact score.
 */
package com.lanvavel.app.domain.booster

object BackgroundImpactScorer {
    /**
     * True when the app is the foreground game or any one of its protection flags is set.
     */
    fun protected(app: BackgroundAppSignals, foregroundGame:String): Boolean = app.packageName==foregroundGame||app.systemApp||app.activeAudio||app.vpn||app.accessibility||app.launcher||app.inputMethod||app.userProtected
    /**
     * Null marks a protected app. Otherwise, for example, 640 MB, cpu 2, network 1, wake 0 and
     * frequency 3 give 20+6+2+0+3 = 31, and negative totals clamp to 0.
     */
    fun score(app: BackgroundAppSignals, foregroundGame:String): Int? = if(protected(app,foregroundGame)) null else (app.memoryMb/32 + app.cpuActivity*3+app.networkActivity*2+app.wakeActivity*2+app.recentFrequency).coerceAtLeast(0)
}
