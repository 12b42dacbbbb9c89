/*
 * An event with a message and an optional payload; both constructors forward directly to
 * BaseError.
 */
package com.ixlevio.events

import com.ixlevio.errors.BaseError

class StatusEvent : BaseError {

    constructor(message: String) : super(message)

    constructor(message: String, `object`: Any?) : super(message, `object`)

    companion object {
    }
}
