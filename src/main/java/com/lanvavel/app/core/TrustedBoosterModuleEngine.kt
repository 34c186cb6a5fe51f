package com.lanvavel.app.core

import android.content.Context
import android.os.Build
import com.lanvavel.app.domain.booster.ModuleValidation
import com.lanvavel.app.domain.booster.TrustedModuleVerifier
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class TrustedBoosterModuleEngine @Inject constructor(@ApplicationContext private val context: Context) {
    private val verifier = TrustedModuleVerifier(
        "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAtqkDWUsQo6bDbVdxUmXQycRl88DqYkWEuqaUpgPGy3Uj9e0I4Q3nFNDKKrLDlcBpm7VLnP8QjAjHde+96xZeX0RGbK5L84Yg06nvWRu4S2yWAyJYMt5njlqvPeqoX0/40JzhwTJaUGqdpro7vKcYu7vwH2W8onZ/KrQu3CJJXuqGj0OjFKQTXFO64oSJ5jO1aJOgSSYL1eF9eJHY7ZntAM9lR2hxWi+2y4ueb5vjBgT9QA8XuLUc0pDALF5YcEDL8M8KnHZb219avEjzEE2tbzsrmmD/gN5WC9rpl8y4AJN5egkwop8d1+K4UOt8cmpQGzOG2CkLjM+TD1FRynoxswIDAQAB"
    )

    /**
     * Reads both assets off the main thread on the IO dispatcher.
     */
    suspend fun verifyForProfile(profileId: String): ModuleValidation = withContext(Dispatchers.IO) {
        // Unknown profile ids, including an empty one, fall back to smart_boost instead of
        // failing.
        val asset = when (profileId) {
            "profile.performance" -> "stable_performance"
            "profile.battery" -> "battery_gaming"
            "profile.cool" -> "cool_gaming"
            "profile.balanced" -> "low_end_device"
            else -> "smart_boost"
        }
        // Exceptions from opening or reading either asset, or thrown by verify, become a MODULE_IO
        // rejection. Results that verify returns itself pass through unchanged.
        runCatching {
            val canonical = context.assets.open("modules/$asset.ctmodule").bufferedReader().use { it.readText() }
            val signature = context.assets.open("modules/$asset.sig").bufferedReader().use { it.readText() }
            verifier.verify(canonical, signature, Build.VERSION.SDK_INT)
        }.getOrDefault(ModuleValidation.Rejected("MODULE_IO", "Bundled module could not be read."))
    }
}
