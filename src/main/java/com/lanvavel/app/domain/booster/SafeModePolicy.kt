package com.lanvavel.app.domain.booster

import com.lanvavel.app.domain.model.AppSettings

/**
 * Entering Safe Mode also switches off automatic game detection and profile application;
 * leaving it only clears the Safe Mode flag.
 */
object SafeModePolicy {
    /**
     * Every field set here is a constant, so applying enter twice equals applying it once.
     */
    fun enter(current: AppSettings): AppSettings = current.copy(safeModeEnabled = true, automaticGameDetection = false, automaticProfileApplication = false)
    fun exit(current: AppSettings): AppSettings = current.copy(safeModeEnabled = false)
}
