/*
 * Wallet error type built from a message, optionally with a cause of any type, both passed to
 * BaseError.
 */
package com.ixlevio.wallet.exceptions

import com.ixlevio.errors.BaseError

class WalletException : BaseError {
    companion object {}
    constructor(message: String) : super(message)
    constructor(message: String, cause: Any?) : super(message, cause)
}
