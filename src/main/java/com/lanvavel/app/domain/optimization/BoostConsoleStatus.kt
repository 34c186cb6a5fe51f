/*
 * Statuses a console row can carry, from progress through failure and restoration.
 */
package com.lanvavel.app.domain.optimization

enum class BoostConsoleStatus {
    INFO, RUNNING, SUCCESS, WARNING, SKIPPED, UNSUPPORTED, FAILED, RESTORING, RESTORED
}
