/*
 * Event carrying a message string and an optional payload via BaseError.
 */
package com.ixlevio.vehicle1.selecticon.event

import com.ixlevio.errors.BaseError

class IconEvent(message: String, data: Any?) : BaseError(message, data) {

    companion object
}
