/*
 * Gson request body with a vendor name and a phone number, both null by default.
 */
package com.ixlevio.maintenanceReminders.models

import com.google.gson.annotations.SerializedName

data class AddVendorRequest(
    @SerializedName("name")
    val name: String? = null,

    @SerializedName("phone_number")
    val phone_number: String? = null

)
