/*
 * Lists the identities an engine can report, including UNKNOWN.
 */
package com.lanvavel.app.localengine.protocol

enum class EngineIdentity { STANDARD, SHELL_ADB, ROOT, UNKNOWN }
