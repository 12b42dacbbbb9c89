/*
 * Pairs a success flag with a Message; both properties are non-null and are set through the
 * two-argument constructor.
 */
package com.ixlevio.fastag.model

import com.google.gson.annotations.SerializedName

class FastagBulkResponse {
    constructor (success: Boolean, message: Message) {
        this.success = success
        this.message = message
    }

    @SerializedName("success")
    var success: Boolean

    @SerializedName("message")
    var message: Message
}
