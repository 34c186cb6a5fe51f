/*
 * Declares three identity levels, ANY, ADB and ROOT, with no attached behavior.
 */
package com.lanvavel.app.domain.privileged

enum class RequiredIdentity { ANY, ADB, ROOT }
