/*
 * Private record of a required update and its minimum version code.
 */
package com.lanvavel.app

private data class RequiredUpdate(val versionName: String, val minimumVersionCode: Int, val title: String, val notes: String, val apkUrl: String)
