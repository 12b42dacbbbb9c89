/*
 * Exception type that carries only a message, passed straight to BaseError.
 */
package com.ixlevio.f.exceptions

import com.ixlevio.errors.BaseError

class MessageException(message: String) : BaseError(message) {
    companion object
}
