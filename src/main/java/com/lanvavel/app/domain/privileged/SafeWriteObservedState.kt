/*
 * Lists the outcomes SafeWritePolicy.classify assigns to a current value.
 */
package com.lanvavel.app.domain.privileged

enum class SafeWriteObservedState { ORIGINAL, APPLIED, EXTERNAL_CHANGE, INVALID }
