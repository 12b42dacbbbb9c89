/*
 * Event carrying a tag string and an attached value, passed to BaseError.
 */
package com.ixlevio.receiver

import com.ixlevio.errors.BaseError

class OtpReadEvent(private val message1: String, private val obj: Any) : BaseError(message1, obj) {
    companion object
}
