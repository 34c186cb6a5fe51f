/*
 * Lists the four states that describe whether a collected value could be obtained.
 */
package com.lanvavel.app.domain.model

enum class Availability { AVAILABLE, UNAVAILABLE, RESTRICTED, ERROR }
