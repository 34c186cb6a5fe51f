/*
 * Holds a renderer choice's name, description and status as plain strings.
 */
package com.lanvavel.app.data

data class RendererOption(val name: String, val description: String, val status: String)
