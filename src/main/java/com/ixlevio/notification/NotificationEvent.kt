/*
 * Error type for notification events. Both constructors pass the message, and optionally an extra,
 * to BaseError, and the companion holds string tags.
 */
package com.ixlevio.notification

import com.ixlevio.errors.BaseError

class NotificationEvent : BaseError {
    constructor(message: String) : super(message)

    constructor(message: String, extra: Any?) : super(message, extra)

    companion object {
        const val NOTIFICATION_DATA_RECEIVED_SUCCESS = "notification_data_received_success"
        const val NOTIFICATION_DATA_RECEIVED_FAILURE = "notification_data_received_failure"
        const val NOTIFICATION_PG_RECEIVED = "NOTIFICATION_PG_RECEIVED"
    }
}
