/*
 * Error for contact handling, built from a message and constructible only inside this module.
 */
package com.ixlevio.contact

import com.ixlevio.errors.BaseError

class ContactException internal constructor(message: String) : BaseError(message) {

    companion object Message

}
