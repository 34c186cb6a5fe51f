/*
 * Content-type function returning null for every item, whatever its argument.
 */
package com.lanvavel.app.feature.booster

object NoContentType : Function1<Any?, Nothing?> {
    override fun invoke(`it`: Any?): Nothing? {
        return null
    }
}
