/*
 * Gson model for a phone-number check reply. A reply without "success" leaves isSuccess false, and
 * the other fields stay null.
 */
package com.ixlevio.user.data.model

import com.google.gson.annotations.SerializedName

class ValidateNumberResponse {

    @SerializedName("success")
    var isSuccess:Boolean=false

    @SerializedName("number")
    var number:String?=null

    @SerializedName("last_updated_at")
    var timeStamp:Long?=null

    @SerializedName("message")
    var message:String?=null

    @SerializedName("phone_id")
    var phoneId:Long?=null
}
