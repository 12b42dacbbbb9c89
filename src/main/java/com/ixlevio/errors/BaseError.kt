/*
 * Holds an error message and an optional payload object; only subclasses may reassign them.
 */
package com.ixlevio.errors

abstract class BaseError @JvmOverloads constructor(message: String, `object`: Any? = null) {
    var message: String = message
        protected set
    var `object`: Any? = `object`
        protected set
}
