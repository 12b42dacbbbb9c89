/*
 * BaseError subclass used as an EventBus event carrying a message and a payload.
 */
package com.ixlevio.reports.input

import com.ixlevio.errors.BaseError

class InputEventBus(
    message: String,
    o: Any?
) : BaseError(message, o) {
    companion object
}
