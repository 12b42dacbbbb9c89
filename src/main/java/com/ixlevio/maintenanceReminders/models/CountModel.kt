/*
 * Holds a single nullable count that Gson reads from the count key.
 */
package com.ixlevio.maintenanceReminders.models

import com.google.gson.annotations.SerializedName

data class CountModel (
    @SerializedName("count")
    val count: Int?=null
    )
