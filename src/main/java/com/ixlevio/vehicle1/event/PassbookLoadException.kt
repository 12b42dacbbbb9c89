/*
 * Error type for passbook loading failures, carrying a message and a cause.
 */
package com.ixlevio.vehicle1.event

import com.ixlevio.errors.BaseError

class PassbookLoadException(
    message: String,
    throwable: Any?
) : BaseError(message, throwable) {
    companion object
}
