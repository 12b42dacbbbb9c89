/*
 * An error with a message and a payload; the one-argument constructor passes null as the payload.
 */
package com.ixlevio.errors

class ObjectError(message: String, payload: Any?) : BaseError(message, payload) {
    constructor(message: String) : this(message, null)
}
