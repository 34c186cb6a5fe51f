/*
 * Accepts a module only when its manifest parses and passes a fixed chain of checks, returning the
 * first failure as a Rejected code. The chain checks the manifest version, the API range, the
 * trust level and each operation against the catalog, then the RSA signature. Because the policy
 * checks run before the signature check, a bad operation is reported even when the signature is
 * also wrong.
 */
package com.lanvavel.app.domain.booster

import java.security.KeyFactory
import java.security.MessageDigest
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import java.util.Base64

class TrustedModuleVerifier(private val publicKeyBase64: String) {
    fun verify(canonical: String, signatureBase64: String, apiLevel: Int, trustedDeveloperEnabled: Boolean = false): ModuleValidation {
        val manifest = TrustedModuleParser.parse(canonical).getOrElse {
            return ModuleValidation.Rejected("CORRUPTED", "Module manifest is malformed.")
        }
        if (manifest.manifestVersion != 1) return ModuleValidation.Rejected("MANIFEST_VERSION", "Unsupported module manifest version.")
        if (apiLevel !in manifest.minimumApi..manifest.maximumApi) return ModuleValidation.Rejected("ANDROID_UNSUPPORTED", "Module does not support this Android version.")
        // TRUSTED_DEVELOPER modules pass only when the caller opts in. Any other trust level
        // except LANVAVEL_VERIFIED is always blocked.
        val trusted = manifest.trust == ModuleTrust.LANVAVEL_VERIFIED || (manifest.trust == ModuleTrust.TRUSTED_DEVELOPER && trustedDeveloperEnabled)
        if (!trusted) return ModuleValidation.Rejected("TRUST_BLOCKED", "This module trust level cannot execute.")
        manifest.operations.forEach { operation ->
            val spec = TrustedOperationCatalog.find(operation.operationId) ?: return ModuleValidation.Rejected("UNKNOWN_OPERATION", "Unknown operation is blocked.")
            if (operation.encodedValue !in spec.allowedValues) return ModuleValidation.Rejected("INVALID_VALUE", "Operation value is outside the allowlist.")
            // An allowed value still fails if its operation is not marked executable in the
            // catalog.
            if (!spec.executable) return ModuleValidation.Rejected("OPERATION_UNVALIDATED", "Operation has not passed physical-device validation.")
        }
        // A malformed key or signature throws, and the exception becomes false here, so it is
        // reported as INVALID_SIGNATURE.
        val valid = runCatching {
            Signature.getInstance("SHA256withRSA").apply {
                initVerify(KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.getDecoder().decode(publicKeyBase64))))
                // Kotlin's toByteArray defaults to UTF-8, so the signature and the hash cover
                // identical bytes.
                update(canonical.toByteArray())
            }.verify(Base64.getDecoder().decode(signatureBase64.trim()))
        }.getOrDefault(false)
        if (!valid) return ModuleValidation.Rejected("INVALID_SIGNATURE", "Module signature verification failed.")
        // The SHA-256 digest becomes a lowercase hex string of 64 characters, two per byte.
        val hash = MessageDigest.getInstance("SHA-256").digest(canonical.toByteArray()).joinToString("") { "%02x".format(it) }
        return ModuleValidation.Valid(manifest, hash)
    }
}
