/*
 * Bus event carrying a message string and an attached payload object.
 */
package com.ixlevio.assetlocator

import com.ixlevio.errors.BaseError

class NalEvent(message: String, obj: Any) : BaseError(message, obj) {
    companion object
}
