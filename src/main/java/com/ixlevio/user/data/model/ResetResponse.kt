/*
 * Gson-mapped reset reply whose nullable success flag defaults to false.
 */
package com.ixlevio.user.data.model

import com.google.gson.annotations.SerializedName

class ResetResponse {
    @SerializedName("success")
    var success: Boolean? = false

}
