/*
 * Gson model of an input report response, holding the input type and its list of records.
 */
package com.ixlevio.reports.input

import com.google.gson.annotations.SerializedName

class InputRequestResponse {
    @SerializedName("input_type")
    var type: String? = null

    @SerializedName("data")
    var inputRequestResponseDataList: List<InputRequestResponseData>? = null
}
