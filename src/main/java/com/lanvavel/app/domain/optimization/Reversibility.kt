package com.lanvavel.app.domain.optimization

/** Classifies how reliably an operation can be undone. */
enum class Reversibility {
    FULLY_REVERSIBLE,
    REVERSIBLE_WITH_LIMITATIONS,
    SESSION_ONLY,
    NOT_REVERSIBLE,
    /**
     * UNKNOWN means undo ability is unclassified, not ruled out as NOT_REVERSIBLE.
     */
    UNKNOWN
}
