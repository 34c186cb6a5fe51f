/*
 * Checks the pure booster rules with fixed inputs. MemoryPressureClassifier turns memory signals
 * into a level. SmartBoostResolver turns a mode, the allowed frame rates, that level, a thermal
 * value and a failure count into a plan. ThermalGuard decides whether to lower the frame rate from
 * thermal evidence and the time of the last action. Each case sets one input, so the boundaries
 * between outcomes show in the expected values.
 */
package com.lanvavel.app.domain.booster

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class SmartBoostResolverTest {
    /**
     * The frame rates offered to the resolver unless a case passes its own set.
     */
    private val rates = setOf(30, 60, 90, 144)
    /**
     * The memory level is classified from a total of 4000 and the given available amount. The
     * low-memory flag is off, and other arguments stay fixed unless named.
     */
    private fun input(mode: BoostMode, available: Long, thermal: Int = 0, failures: Int = 0, fps: Set<Int> = rates) = SmartBoostInput(
        mode, 120, fps, MemoryPressureClassifier.classify(MemorySignals(4000, available, false, null)), thermal, false, failures, 3
    )

    @Test
    fun memoryPressureLevels() {
        fun level(total: Long?, available: Long?, low: Boolean? = false) = MemoryPressureClassifier.classify(MemorySignals(total, available, low, null))
        // These cases fix 400 (10% of 4000) as the lowest ELEVATED value and 399 as HIGH. 800
        // (20%) is NORMAL and 199 is CRITICAL.
        assertEquals(MemoryPressureLevel.NORMAL, level(4000, 800))
        assertEquals(MemoryPressureLevel.ELEVATED, level(4000, 400))
        assertEquals(MemoryPressureLevel.HIGH, level(4000, 399))
        assertEquals(MemoryPressureLevel.CRITICAL, level(4000, 199))
        // The low-memory flag forces CRITICAL even when all memory is free.
        assertEquals(MemoryPressureLevel.CRITICAL, level(4000, 4000, low = true))
        // A zero total or an unknown available amount cannot be classified.
        assertEquals(MemoryPressureLevel.UNKNOWN, level(0, 10))
        assertEquals(MemoryPressureLevel.UNKNOWN, level(4000, null))
    }

    @Test
    fun planFollowsModeAndRisk() {
        SmartBoostResolver.resolve(input(BoostMode.PERFORMANCE, 2000)).run {
            assertEquals(90, targetFps); assertEquals(1.0, renderScale, 0.0); assertEquals(MemoryBoosterMode.OFF, memoryMode)
            assertEquals("SYSTEM", renderer); assertTrue(automaticAllowed)
        }
        // 300 of 4000 is 7.5%, which is HIGH by the cases above. Pressure alone lowers the target
        // to 60 and the scale to 0.9, and turns the memory booster on.
        SmartBoostResolver.resolve(input(BoostMode.PERFORMANCE, 300)).run {
            assertEquals(60, targetFps); assertEquals(0.9, renderScale, 0.0); assertEquals(MemoryBoosterMode.BALANCED, memoryMode)
        }
        // Thermal value 2 alone also lowers PERFORMANCE from 90 to 60.
        SmartBoostResolver.resolve(input(BoostMode.PERFORMANCE, 2000, thermal = 2)).run { assertEquals(60, targetFps) }
        // One recorded failure is enough to turn off automatic use.
        SmartBoostResolver.resolve(input(BoostMode.BATTERY, 700, failures = 1)).run {
            assertEquals(30, targetFps); assertEquals(0.8, renderScale, 0.0); assertEquals(MemoryBoosterMode.LIGHT, memoryMode); assertFalse(automaticAllowed)
        }
        assertEquals(60, SmartBoostResolver.resolve(input(BoostMode.COOL, 2000, fps = setOf(60, 90))).targetFps)
        // SMART with only 144 available gets no target frame rate at all.
        assertNull(SmartBoostResolver.resolve(input(BoostMode.SMART, 2000, fps = setOf(144))).targetFps)
    }

    @Test
    fun thermalGuardStepsDownOncePerCooldown() {
        val minute = ThermalGuard.MIN_EVIDENCE_MS
        // All decisions use a fixed now of 1,000,000 ms. Rising time defaults to exactly the
        // minimum evidence span.
        fun decide(status: Int?, temp: Double?, rising: Long = minute, last: Long? = null, mode: ThermalGuardMode = ThermalGuardMode.SMART) =
            ThermalGuard.decide(mode, ThermalEvidence(status, temp, rising), AdaptiveState(last), 1_000_000L)
        // Status 3 alone or 43.0 degrees alone lowers the rate, while status 2 with 42.9 degrees
        // does not.
        assertEquals(AdaptiveAction.LOWER_FPS_ONE_STEP, decide(3, null))
        assertEquals(AdaptiveAction.LOWER_FPS_ONE_STEP, decide(null, 43.0))
        assertEquals(AdaptiveAction.NONE, decide(2, 42.9))
        // Evidence 1 ms shorter than the minimum span is not enough.
        assertEquals(AdaptiveAction.NONE, decide(4, null, rising = minute - 1))
        assertEquals(AdaptiveAction.NONE, decide(4, null, mode = ThermalGuardMode.OFF))
        // A last action one millisecond inside the cooldown blocks another step. At exactly
        // COOLDOWN_MS ago, the next case steps down again.
        assertEquals(AdaptiveAction.NONE, decide(4, null, last = 1_000_000L - ThermalGuard.COOLDOWN_MS + 1))
        assertEquals(AdaptiveAction.LOWER_FPS_ONE_STEP, decide(4, null, last = 1_000_000L - ThermalGuard.COOLDOWN_MS))
    }
}
