/*
 * Error raised when a form upload fails, passing message and object to BaseError.
 */
package com.ixlevio.requestform.upload

import com.ixlevio.errors.BaseError

class FormUploadException(message: String, obj: Any) : BaseError(message, obj) {
    companion object
}
