package com.ixlevio.fastag_new.model

import com.google.gson.annotations.SerializedName

class NPCIClassModel {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("image_url")
    var image_url: String? = null

    @SerializedName("is_private")
    var is_private: Boolean? = null

    @SerializedName("cost_breakup")
    var cost_breakup: CostBreakup? = null

    class CostBreakup {
        @SerializedName("tag_issuance_fee")
        var tag_issuance_fee: Double? = null

        @SerializedName("gst_on_tag_issuance_fee")
        var gst_on_tag_issuance_fee: Double? = null

        @SerializedName("delivery_charges")
        var delivery_charges: Double? = null

        @SerializedName("total")
        var totalString: String? = null
    }
}
