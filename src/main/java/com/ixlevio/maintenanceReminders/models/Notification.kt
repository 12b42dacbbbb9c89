/*
 * Gson model with nullable id, kind, key and value, plus a destroy flag that is false by default.
 * Every property has a default, so an instance can be built with no arguments.
 */
package com.ixlevio.maintenanceReminders.models

import com.google.gson.annotations.SerializedName

data class Notification (
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("kind")
    var kind: Int? = null,
    @SerializedName("key")
    var key: String? = null,
    @SerializedName("value")
    var value: String? = null,
    @SerializedName("destroy")
    var destroy: Boolean = false
)
