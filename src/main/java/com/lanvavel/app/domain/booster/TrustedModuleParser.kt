/*
 * Turns manifest text of key=value lines into a TrustedModuleManifest, returning any failure
 * inside a Result instead of throwing. Blank lines are skipped, a repeated key keeps its last
 * value, and a missing key, bad number or unknown trust name fails the whole parse. The original
 * text is kept so the verifier can check the signature over the same bytes.
 */
package com.lanvavel.app.domain.booster

object TrustedModuleParser {
    fun parse(canonical: String): Result<TrustedModuleManifest> = runCatching {
        // The text must end in exactly one newline: "a=b\n" passes, while "a=b", "a=b\n\n" and
        // "a=b \n" fail.
        require(canonical == canonical.trimEnd() + "\n") { "Manifest must use one canonical trailing newline" }
        val values = linkedMapOf<String, String>()
        canonical.lineSequence().filter { it.isNotBlank() }.forEach { line ->
            val separator = line.indexOf('=')
            // Both key and value must be non-empty. "k=v" passes, and "k=" or "=v" fails. The line
            // splits at the first '='.
            require(separator in 1..line.length - 2) { "Malformed manifest line" }
            values[line.substring(0, separator)] = line.substring(separator + 1)
        }
        val operations = values.getValue("operations").split(',').filter { it.isNotBlank() }.map { item ->
            val separator = item.indexOf(':')
            // Splits at the first ':', and only the id must be non-empty, so "x:" gives an empty
            // value.
            require(separator > 0) { "Malformed operation" }
            ModuleOperationRequest(item.substring(0, separator), item.substring(separator + 1))
        }
        TrustedModuleManifest(
            manifestVersion = values.getValue("manifestVersion").toInt(),
            moduleId = values.getValue("moduleId"),
            version = values.getValue("version").toInt(),
            developer = values.getValue("developer"),
            trust = ModuleTrust.valueOf(values.getValue("trust")),
            minimumApi = values.getValue("minApi").toInt(),
            maximumApi = values.getValue("maxApi").toInt(),
            operations = operations,
            canonical = canonical,
        )
    }
}
