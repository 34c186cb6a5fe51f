/*
 * Enumerates app categories; GAME, PRODUCTIVITY and UTILITY shift the classification score.
 */
package com.lanvavel.app.domain.game

enum class AppCategory { GAME, AUDIO, VIDEO, PRODUCTIVITY, SOCIAL, UTILITY, OTHER, UNDEFINED }
