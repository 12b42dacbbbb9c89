package com.ixlevio.fastag_new.model

import com.google.gson.annotations.SerializedName

class DeliveryAddressResponse {
    @SerializedName("address")
    var address: DeliveryAddressModel? = null
}
