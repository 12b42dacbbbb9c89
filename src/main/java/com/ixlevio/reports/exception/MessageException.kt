/*
 * Error type built from a message, with a null message replaced by an empty string.
 */
package com.ixlevio.reports.exception

import com.ixlevio.errors.BaseError

class MessageException(msg: String?) : BaseError(msg.orEmpty()) {
    companion object
}
