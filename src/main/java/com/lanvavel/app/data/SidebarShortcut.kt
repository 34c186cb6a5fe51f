/*
 * Pairs a shortcut name with a flag saying whether it is enabled.
 */
package com.lanvavel.app.data

data class SidebarShortcut(val name: String, val enabled: Boolean)
