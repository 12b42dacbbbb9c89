/*
 * Error raised when a form submission fails, passing message and object to BaseError.
 */
package com.ixlevio.requestform.upload

import com.ixlevio.errors.BaseError

class FormSubmitException(message: String, obj: Any) : BaseError(message, obj) {
    companion object
}
