/*
 * Names where a foreground observation came from: usage stats, user launch or MANUAL.
 */
package com.lanvavel.app.domain.game

enum class DetectionSource { USAGE_STATS, USER_LAUNCH, MANUAL }
