/*
 * Turns boost execution events into console rows, choosing the wording from the event's stage and
 * verified flag. When detailed is false, only milestone stages are kept and every other stage
 * returns null, so the caller can skip it. Operation ids are reduced to a display label first, and
 * that label is placed into the stage text.
 */
package com.lanvavel.app.domain.optimization

object BoostExecutionEventMapper {
    fun display(event: BoostExecutionEvent, detailed: Boolean = true): BoostConsoleLine? {
        // In summary mode, stages such as CAPTURING_ORIGINAL or UNSUPPORTED produce null instead
        // of a row.
        if (!detailed && event.stage !in setOf("ANALYZING", "APPLYING", "VERIFYING", "COMPLETED", "FAILED", "RESTORING", "RESTORED")) return null
        // Only the interruption filter gets a specific label, and any other non-null id is shown
        // under a generic label, so raw ids do not appear in the text.
        val operation = when (event.operationId) {
            "notification.interruption_filter" -> "Gaming DND"
            null -> null
            else -> "approved operation"
        }
        // Unknown stages fall back to their lowercased name, so "ROLLBACK_STARTED" becomes ">
        // rollback started".
        val text = when (event.stage) {
            "ANALYZING" -> "> Analyzing supported capabilities..."
            "CAPTURING_ORIGINAL" -> "> Capturing original setting for restore..."
            "RESTORE_POINT_CREATED" -> "✓ Restore point created"
            "APPLYING" -> "> Applying ${operation ?: "verified profile"}..."
            "OPERATION_VERIFIED" -> if (event.verified) "✓ ${operation ?: "Operation"} verified" else "! Verification unavailable"
            "VERIFYING" -> "> Final verification..."
            "COMPLETED" -> if (event.verified) "✓ Boost transaction completed" else "! Transaction completed without verification"
            "FAILED" -> "× Boost failed; restoration takes priority"
            "UNSUPPORTED" -> "- ${operation ?: "Operation"} unsupported"
            "RESTORING" -> "> Restoring ${operation ?: "transaction"}..."
            "RESTORED" -> if (event.verified) "✓ Original setting restored" else "! Restore needs attention"
            else -> "> ${event.stage.lowercase().replace('_', ' ')}"
        }
        // An unverified OPERATION_VERIFIED, COMPLETED or RESTORED event is shown as WARNING
        // whatever status it carried, so a SUCCESS completion without verification matches its "!"
        // text.
        val status = if (event.stage in setOf("OPERATION_VERIFIED", "COMPLETED", "RESTORED") && !event.verified) BoostConsoleStatus.WARNING else event.status
        return BoostConsoleLine(text, status, event.timestamp, event.stage)
    }
}
