/*
 * Gson-serialized support request in which every field is nullable and starts as null; vehicleId
 * maps to the JSON key truck_id.
 */
package com.ixlevio.support.model

import com.google.gson.annotations.SerializedName

class SupportRequestModel {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("description")
    var description: String? = null


    @SerializedName("truck_id")
    var vehicleId: Long? = null

    @SerializedName("phone_number")
    var phoneNumber: String? = null

    @SerializedName("country_code")
    var country_code: String? = null

}
