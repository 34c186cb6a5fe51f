/*
 * Holds two optional Long timestamps for adaptive tracking, and both default to null.
 */
package com.lanvavel.app.domain.booster

data class AdaptiveState(val lastAdjustmentAt:Long?=null,val lastHighAt:Long?=null)
