/*
 * Handle looks that HandleState.afterInactivity picks from the inactivity stage.
 */
package com.lanvavel.app.domain.overlay

enum class HandleVisibility { FULL, DIMMED, EDGE_HINT }
