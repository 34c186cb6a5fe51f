/*
 * Groups three display strings: status, access and mode.
 */
package com.lanvavel.app.data

data class ServiceStatus(val status: String, val access: String, val mode: String)
