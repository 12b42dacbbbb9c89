/*
 * Gson-mapped password login reply. handleLoginResponse reads only user and treats null as an
 * error.
 */
package com.ixlevio.user.login.model

import com.google.gson.annotations.SerializedName
import com.ixlevio.user.data.model.UserDataResponse

class LoginData {
    @SerializedName("error")
    var error: String? = null

    @SerializedName("user")
    var user: UserDataResponse? = null
}
