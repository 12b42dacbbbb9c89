/*
 * Gson-mapped phone number with its id and whether the JSON otp_verified flag is set.
 */
package com.ixlevio.user.data.model

import com.google.gson.annotations.SerializedName

class PhoneNumber {
    @SerializedName("id")
    var id: Long = 0
    @SerializedName("number")
    var number: String = ""
    @SerializedName("otp_verified")
    var otpVerified: Boolean = false
}
