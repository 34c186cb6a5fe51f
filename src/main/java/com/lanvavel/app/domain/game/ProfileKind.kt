/*
 * Marks a profile as either built in or custom.
 */
package com.lanvavel.app.domain.game

enum class ProfileKind { BUILT_IN, CUSTOM }
