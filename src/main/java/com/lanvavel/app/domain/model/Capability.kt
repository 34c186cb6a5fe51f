/*
 * Describes one capability by id and name, with its status, reason and access text.
 */
package com.lanvavel.app.domain.model

data class Capability(val id: String, val name: String, val status: CapabilityStatus, val reason: String, val access: String)
