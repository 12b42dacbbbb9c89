/*
 * An event with a message and an optional payload; AddMoneyDialog posts it with a
 * CardTransactionRequest.
 */
package com.ixlevio.events

import com.ixlevio.errors.BaseError

class TransactionEvent : BaseError {

    constructor(message: String, `object`: Any?) : super(message, `object`)

    constructor(message: String) : super(message)

    companion object {

    }
}
