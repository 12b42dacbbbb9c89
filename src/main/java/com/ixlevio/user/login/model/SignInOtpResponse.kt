/*
 * Gson-mapped reply from OTP and Truecaller sign-in. The view models read only isSignUp and the
 * user, and a missing user becomes an error.
 */
package com.ixlevio.user.login.model

import com.google.gson.annotations.SerializedName
import com.ixlevio.user.data.model.UserDataResponse

class SignInOtpResponse {

    @SerializedName("success")
    var isSuccess: Boolean = false

    @SerializedName("message")
    var message: String? = null

    @SerializedName("phone_id")
    var phoneId: Long? = null

    @SerializedName("number")
    var number: String? = null

    @SerializedName("last_updated_at")
    var lastUpdatedAt: Long? = null

    /**
     * Gson uses the no-arg constructor, so an absent field keeps false and the flow takes the
     * login path.
     */
    @SerializedName("is_signup")
    var isSignUp: Boolean = false

    @SerializedName("user")
    var userDataResponse: UserDataResponse? = null
}
