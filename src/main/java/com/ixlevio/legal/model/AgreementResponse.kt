package com.ixlevio.legal.model

import com.google.gson.annotations.SerializedName

class AgreementResponse {
    @SerializedName("show")
    var show: Boolean? = null
}
