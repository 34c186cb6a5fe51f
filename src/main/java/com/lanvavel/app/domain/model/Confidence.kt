/*
 * Ranks trust in a collected value at three levels, declared from HIGH to LOW.
 */
package com.lanvavel.app.domain.model

enum class Confidence { HIGH, MEDIUM, LOW }
