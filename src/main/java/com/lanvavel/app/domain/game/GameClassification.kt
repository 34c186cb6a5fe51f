/*
 * Lists every verdict GameClassificationEngine can return, from user-confirmed game to unknown.
 */
package com.lanvavel.app.domain.game

enum class GameClassification { CONFIRMED_GAME, LIKELY_GAME, POSSIBLE_GAME, NOT_A_GAME, USER_EXCLUDED, UNKNOWN }
