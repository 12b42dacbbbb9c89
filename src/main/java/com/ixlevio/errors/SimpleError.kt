/*
 * An error holding only a message, with an empty companion object.
 */
package com.ixlevio.errors

class SimpleError(message: String) : BaseError(message) {
    companion object
}
