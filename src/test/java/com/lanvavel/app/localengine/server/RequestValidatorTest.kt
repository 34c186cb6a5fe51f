/*
 * Checks that RequestValidator refuses replayed sequence numbers and reused request ids, and that
 * it checks a request's package name.
 */
package com.lanvavel.app.localengine.server

import com.lanvavel.app.localengine.protocol.EngineOperationId
import com.lanvavel.app.localengine.protocol.EngineRequest
import com.lanvavel.app.localengine.protocol.EngineSession
import org.junit.Assert.assertEquals
import org.junit.Test

class RequestValidatorTest {
    private val now = 1_000_000L
    /**
     * The session uid 10123 matches the caller uid passed to validate, and the clock stays inside
     * the session window.
     */
    private val session = EngineSession("s1", now, now + 60_000, 10123, 1, "n", emptySet())
    private val validator = RequestValidator(clock = { now }, activePackage = { "com.example.game" })
    private fun check(id: String, sequence: Long, pkg: String? = null) =
        validator.validate(session, 10123, EngineRequest("s1", id, sequence, now, EngineOperationId.PING, pkg), 64).exceptionOrNull()?.message

    @Test
    fun replayedSequenceIsRejectedAndDoesNotLowerTheLastOne() {
        assertEquals(null, check("a", 0))
        assertEquals(null, check("b", 5))
        // After 5 is accepted, 3, 4 and 5 are all refused. The sequence must exceed the highest
        // one accepted, and refused requests do not lower it.
        assertEquals("SEQUENCE_REPLAYED", check("c", 3))
        assertEquals("SEQUENCE_REPLAYED", check("d", 4))
        assertEquals("SEQUENCE_REPLAYED", check("e", 5))
        // Reusing id "b" is refused as a duplicate even with the fresh sequence 9.
        assertEquals("DUPLICATE_REQUEST", check("b", 9))
        // Sequence 6 passes right after 9 was refused, so that refused request did not raise the
        // mark either.
        assertEquals(null, check("f", 6, "com.example.game"))
        assertEquals("PACKAGE_INVALID", check("g", 7, "game"))
    }
}
