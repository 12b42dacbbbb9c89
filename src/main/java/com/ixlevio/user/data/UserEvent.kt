/*
 * Event object posted on the EventBus to report the outcome of a profile update, named by one of
 * two constants.
 */
package com.ixlevio.user.data

import com.ixlevio.errors.BaseError

class UserEvent : BaseError {

    constructor(message: String) : super(message)

    constructor(message: String, data: Any?) : super(message, data)
    companion object {

        const val EVENT_USER_UPDATE_SUCCESS = "on_update_success"
        const val EVENT_USER_UPDATE_FAILURE = "on_update_failure"
    }
}
