/*
 * Describes one module listing as display strings plus a verified flag.
 */
package com.lanvavel.app.data

data class ModuleItem(
    val name: String, val developer: String, val version: String, val description: String,
    val compatibility: String, val access: String, val risk: String, val verified: Boolean,
)
