/*
 * Describes one tool by name, description and category, all as strings.
 */
package com.lanvavel.app.data

data class ToolItem(val name: String, val description: String, val category: String)
