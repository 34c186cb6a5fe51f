/*
 * An engine reply is either a Success carrying a value or a Rejected whose requestId may be null.
 */
package com.lanvavel.app.localengine.protocol

sealed interface EngineResponse {
    data class Success(
        val requestId: String,
        val value: String,
        val verified: Boolean,
    ) : EngineResponse

    data class Rejected(
        val requestId: String?,
        val code: String,
        val userMessage: String,
    ) : EngineResponse
}
