/*
 * Passes a message, and optionally an object, through BaseError for document events.
 */
package com.ixlevio.documents

import com.ixlevio.errors.BaseError

class DocumentEvent : BaseError {
    constructor(message: String) : super(message) {}
    constructor(message: String, o: Any?) : super(message, o) {}

    companion object {}
}
