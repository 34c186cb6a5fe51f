/*
 * Checks that TrustedModuleVerifier refuses bad module manifests and gives a separate rejection
 * code for each kind of fault. Every case starts from one valid manifest template and changes a
 * single field, the signature or the API level.
 */
package com.lanvavel.app.domain.booster

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Base64

class TrustedModuleVerifierTest {
    private val verifier = TrustedModuleVerifier(LanvavelModuleTrustRoot.RSA_PUBLIC_KEY)
    private fun manifest(trust: String = "LANVAVEL_VERIFIED", operations: String = "notification.interruption_filter:int:2") =
        "manifestVersion=1\nmoduleId=test\nversion=1\ndeveloper=Test\ntrust=$trust\nminApi=26\nmaxApi=36\noperations=$operations\n"
    /**
     * The default signature is 256 zero bytes in Base64, so no case here has a valid signature.
     * The result is cast to Rejected, so a manifest that the verifier accepted would fail the test
     * with ClassCastException.
     */
    private fun code(canonical: String, signature: String = Base64.getEncoder().encodeToString(ByteArray(256)), api: Int = 35) =
        (verifier.verify(canonical, signature, api) as ModuleValidation.Rejected).code

    @Test
    fun unsignedOrAlteredModulesAreRejected() {
        assertEquals("INVALID_SIGNATURE", code(manifest()))
        assertEquals("INVALID_SIGNATURE", code(manifest(), signature = ""))
        // The same zero signature yields CORRUPTED, MANIFEST_VERSION and other codes here. The
        // test therefore expects these manifest checks to report before the signature check does.
        assertEquals("CORRUPTED", code(manifest() + "\n"))
        assertEquals("CORRUPTED", code(manifest().replace("version=1", "version=x")))
        assertEquals("MANIFEST_VERSION", code(manifest().replace("manifestVersion=1", "manifestVersion=2")))
        // API level 37 is above the template's maxApi=36, while the default of 35 is inside the
        // 26..36 range.
        assertEquals("ANDROID_UNSUPPORTED", code(manifest(), api = 37))
        assertEquals("TRUST_BLOCKED", code(manifest(trust = "COMMUNITY")))
        assertEquals("TRUST_BLOCKED", code(manifest(trust = "TRUSTED_DEVELOPER")))
        assertEquals("UNKNOWN_OPERATION", code(manifest(operations = "shell.exec:string:id")))
        // The same operation with value 2 gets past the value check in the other cases, but value
        // 1 is refused.
        assertEquals("INVALID_VALUE", code(manifest(operations = "notification.interruption_filter:int:1")))
        assertEquals("OPERATION_UNVALIDATED", code(manifest(operations = "game.mode:enum:PERFORMANCE")))
    }
}
