package com.ixlevio.fastag_new.model

import com.google.gson.annotations.SerializedName

class FastagApplicationResponse {
    @SerializedName("deep_link")
    var deepLink: String? = null

    @SerializedName("fastag_id")
    var fastagId: String? = null
}
