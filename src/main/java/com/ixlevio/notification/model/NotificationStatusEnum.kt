package com.ixlevio.notification.model

/** The state of a push notification that is stored in notification_events and sent with trackNotification. */
enum class NotificationStatusEnum(val status: Int) {
    RECIEVED(1),
    OPENED(2),
    FAILED(3)
}
