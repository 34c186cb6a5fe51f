/*
 * Names the backend recorded in a Success result; it has a single constant.
 */
package com.lanvavel.app.domain.privileged

enum class PrivilegedSource { SHIZUKU_API }
