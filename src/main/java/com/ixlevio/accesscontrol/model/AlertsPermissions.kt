/*
 * Carries the alerts section's read and subscription flags, which Gson maps from JSON.
 */
package com.ixlevio.accesscontrol.model

import com.google.gson.annotations.SerializedName

data class AlertsPermissions(
    @SerializedName("read")
    val isReadable: Boolean? = false,
    @SerializedName("subscription")
    val subscription: Boolean? = false,
)
