/*
 * Holds one graphics feature row as three display strings: name, value and status.
 */
package com.lanvavel.app.data

data class GraphicsCapability(val name: String, val value: String, val status: String)
