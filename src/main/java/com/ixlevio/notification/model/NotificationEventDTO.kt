/*
 * A Gson payload that sends a batch of stored notification events together with the device
 * identifier.
 */
package com.ixlevio.notification.model

import com.google.gson.annotations.SerializedName

data class NotificationEventDTO(
    @SerializedName("device_identifier")
    val deviceIdentifier: String,
    @SerializedName("notifications")
    val notificationEvents: List<NotificationEvent>
    )
