/*
 * Gson-mapped reply to adding a phone number, where the JSON key phone_id fills id.
 */
package com.ixlevio.user.data.model

import com.google.gson.annotations.SerializedName

class AddNumberResponse {
    @SerializedName("success")
    var success: Boolean = false
    @SerializedName("phone_id")
    var id: Long? = 0
    @SerializedName("message")
    var message: String? = ""
    @SerializedName("number")
    var number: String? = ""
}
