/*
 * Error on BaseError carrying a message, an optional code and a duration, which stays zero unless
 * the third constructor sets it.
 */
package com.ixlevio.map

import com.ixlevio.errors.BaseError

class AppMessageException : BaseError {

    var duration: Long = 0
        private set


    constructor(message: String) : super(message) {}

    constructor(message: String, code: Any?) : super(message, code) {}

    constructor(message: String, duration: Long, code: Any?) : super(message, code) {
        this.duration = duration
    }

    companion object
}
