package com.lanvavel.app.domain.game

object PackageNameValidator {
    private val PACKAGE_NAME: Regex = Regex("[A-Za-z][A-Za-z0-9_]*(\\.[A-Za-z0-9_]+)+")

    /**
     * Needs 3 to 180 characters and at least two dot-separated parts, the first starting with
     * a letter: "a.b" passes, "game" fails.
     */
    fun isValid(packageName: String): Boolean = packageName.length in 3..180 && PACKAGE_NAME.matches(packageName)
}
