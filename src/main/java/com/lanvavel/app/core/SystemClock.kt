/*
 * Supplies Clock.now() as wall-clock epoch milliseconds.
 */
package com.lanvavel.app.core

import javax.inject.Inject

class SystemClock @Inject constructor() : Clock {
    override fun now(): Long = System.currentTimeMillis()
}
