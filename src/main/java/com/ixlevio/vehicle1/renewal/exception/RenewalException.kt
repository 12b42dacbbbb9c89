/*
 * Passes a message and nullable value straight to BaseError's constructor.
 */
package com.ixlevio.vehicle1.renewal.exception

import com.ixlevio.errors.BaseError

class RenewalException(msg : String, value: Any?) : BaseError(msg, value) {
    companion object {
    }
}
