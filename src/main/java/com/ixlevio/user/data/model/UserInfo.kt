/*
 * Gson-mapped contact details holding an email, a country code and a contact number, all nullable
 * and defaulting to null.
 */
package com.ixlevio.user.data.model

import com.google.gson.annotations.SerializedName

class UserInfo {
    @SerializedName("email")
    var email: String? = null

    @SerializedName("country_code")
    var countryCode: String? = null

    @SerializedName("contact_number")
    var contactNumber: String? = null
}
