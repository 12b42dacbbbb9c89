/*
 * An event with a message and an optional payload, both passed unchanged to BaseError.
 */
package com.ixlevio.events

import com.ixlevio.errors.BaseError

class PaymentEvent(
    message: String,
    `object`: Any?
) : BaseError(message, `object`) {

    companion object {
    }
}
