package com.ixlevio.fastag_new.model

import com.google.gson.annotations.SerializedName

class FastagVehicleApplicationStatusModel {
    @SerializedName("fastag_status")
    var fastagStatus: Int? = null

    @SerializedName("npci_class")
    var npciClassModel: NPCIClassModel? = null

    @SerializedName("delivery_address")
    var deliveryAddress: DeliveryAddressModel? = null

    @SerializedName("rc_images")
    var rcImageList: List<RcImage>? = null

    class RcImage {
        @SerializedName("id")
        var imageId: String? = null

        @SerializedName("url")
        var imageUrl: String? = null
    }
}
