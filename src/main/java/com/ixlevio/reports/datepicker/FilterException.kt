/*
 * Error for filter failures; it passes its message and nullable json value straight to BaseError.
 */
package com.ixlevio.reports.datepicker

import com.ixlevio.errors.BaseError

class FilterException(message: String, json: Any?) : BaseError(message, json) {
    companion object {
    }
}
