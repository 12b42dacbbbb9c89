/*
 * Gson maps the notification payload onto this class: an integer type, a title, a description read
 * from "desc", and raw JSON meta. The companion's eight constants name the type codes, and 7 has
 * none.
 */
package com.ixlevio.notification

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

class LocoNotification() {
    @SerializedName("type")
    var type: Int? = null
    @SerializedName("title")
    var title: String? = null
    @SerializedName("desc")
    var description: String? = null
    @SerializedName("meta")
    var meta: JsonElement? = null

    companion object {
        const val FASTAG_DISPATCHED_SUCCESSFULLY_SINGLE: Int = 0
        const val FASTAG_DISPATCHED_SUCCESSFULLY_COLLECTION: Int = 1
        const val FASTAG_REQUEST_REJECTED_SINGLE: Int = 2
        const val FASTAG_REQUEST_REJECTED_COLLECTION: Int = 3
        const val TOLL_PAID_SINGLE: Int = 4
        const val TOLL_PAID_COLLECTION: Int = 5
        const val IXLEVIO_WALLET_CREDITED: Int = 6
        const val WALLET_BALANCE_LOW: Int = 8
    }
}
