/*
 * Checks the allowlists of ShizukuSafeSettingsService for animation scales, game modes, package
 * names and game intervention configs. Each input is judged only by whether the service throws
 * IllegalArgumentException.
 */
package com.lanvavel.app.shizuku

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShizukuSafeSettingsServiceTest {
    private val service = ShizukuSafeSettingsService()

    // The allowlists throw IllegalArgumentException before any command runs; an approved call gets
    // as far as starting the shell command, which this host lacks.
    private fun rejection(call: ShizukuSafeSettingsService.() -> Unit): String? =
        runCatching { service.call() }.exceptionOrNull()?.takeIf { it is IllegalArgumentException }?.message

    @Test
    fun onlyAllowlistedValuesModesPackagesAndConfigsPass() {
        // 0.7 is not on the scale list, while 0.5 is.
        assertEquals("Unapproved animation scale", rejection { writeWindowAnimationScale("0.7") })
        assertEquals(null, rejection { writeWindowAnimationScale("0.5") })
        // The value needs exactly three numbers, each one approved: two numbers, 11, a word and -1
        // are refused, while "0.5,0,10" passes.
        listOf("1.0,1.0", "1.0,1.0,11", "1.0,abc,1.0", "-1,1,1").forEach {
            assertEquals("Unapproved animation scales", rejection { writeAnimationScales(it) })
        }
        assertEquals(null, rejection { writeAnimationScales("0.5,0,10") })
        // Refused: no dot, a leading digit, an empty segment, a semicolon, and a 182-character
        // name.
        listOf("game", "1com.example", "com..example", "com.example;rm", "a." + "b".repeat(180)).forEach {
            assertEquals("Invalid package name", rejection { listGameModes(it) })
            assertEquals("Invalid package name", rejection { readGameInterventions(it) })
        }
        assertEquals(null, rejection { listGameModes("com.example.game") })
        assertEquals("Unapproved game mode", rejection { setGameMode("com.example.game", "turbo") })
        assertEquals(null, rejection { setGameMode("com.example.game", "performance") })
        // Each refused config differs from an approved one in a single field: downscale 0.8, mode
        // 1, fps 75, or trailing text.
        listOf("mode=2,downscaleFactor=0.8,fps=60,useAngle=true", "mode=1,downscaleFactor=0.5,fps=60,useAngle=true",
            "mode=2,downscaleFactor=0.5,fps=75,useAngle=false", "mode=2,downscaleFactor=0.5,fps=60,useAngle=true;x").forEach {
            assertEquals("Unapproved game intervention config", rejection { writeGameInterventions("com.example.game", it) })
        }
        assertEquals(null, rejection { writeGameInterventions("com.example.game", "mode=2,downscaleFactor=0.75,fps=120,useAngle=false") })
        // The __DELETE__ value is accepted, but the package name is still checked, as the next
        // line shows.
        assertEquals(null, rejection { writeGameInterventions("com.example.game", "__DELETE__") })
        assertEquals("Invalid package name", rejection { writeGameInterventions("x", "__DELETE__") })
    }
}
