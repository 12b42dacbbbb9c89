/*
 * Error raised for passbook failures, optionally tagged with the PassbookController.PassbookType
 * it concerns; only the three-argument constructor sets that type, and the other two leave it
 * null.
 */
package com.ixlevio.vehicle1.event

import com.ixlevio.errors.BaseError
import com.ixlevio.vehicle1.passbook.PassbookController

class PassbookException : BaseError {
    var controller: PassbookController.PassbookType? = null
        private set

    constructor(message: String) : super(message)
    constructor(message: String, throwable: Any?) : super(message, throwable)
    constructor(message: String, controller: PassbookController.PassbookType?, throwable: Any?) : super(
        message,
        throwable
    ) {
        this.controller = controller
    }

    companion object
}
