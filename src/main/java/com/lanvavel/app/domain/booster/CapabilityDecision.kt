/*
 * Pairs a capability with whether it is available and why.
 */
package com.lanvavel.app.domain.booster

data class CapabilityDecision(val capability: PlannedCapability, val available:Boolean, val reason:String)
