/*
 * Event that carries a message tag and any data object, stored through BaseError's constructor.
 */
package com.ixlevio.reports.movement

import com.ixlevio.errors.BaseError

class MovementSelectedEvent(message: String, data: Any?) :
    BaseError(message, data) {
    companion object
}
