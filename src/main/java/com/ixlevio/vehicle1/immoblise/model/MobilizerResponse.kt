package com.ixlevio.vehicle1.immoblise.model

import com.google.gson.annotations.SerializedName

class MobilizerResponse {
    @SerializedName("data")
    var data: Data? = null
}
