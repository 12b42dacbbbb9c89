/*
 * Error type for document failures, built from a message and, optionally, an API error object;
 * both go unchanged to BaseError.
 */
package com.ixlevio.documents

import com.ixlevio.errors.BaseError

class DocumentException : BaseError {
    constructor(message: String) : super(message)

    constructor(message: String, apiError: Any?) : super(message, apiError)

    companion object
}
