/*
 * Holds one activity log entry, with its title, time and category all kept as plain text.
 */
package com.lanvavel.app.data

data class ActivityLog(
    val title: String,
    val time: String,
    val category: String
)
