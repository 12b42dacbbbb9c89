/*
 * Gson response model in which isDeleted is read from the JSON key reminder_deleted and success is
 * kept as a String.
 */
package com.ixlevio.maintenanceReminders.models

import com.google.gson.annotations.SerializedName

data class DeleteRecordResponse(
    @SerializedName("success")
    val success: String,
    @SerializedName("reminder_deleted")
    val isDeleted: Boolean
)
