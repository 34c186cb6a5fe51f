/*
 * Holds one notification's title, body, time text and a read flag.
 */
package com.lanvavel.app.data

data class NotificationItem(val title: String, val body: String, val time: String, val read: Boolean)
