/*
 * Gson reads a JSON "success" object into an insertion-ordered string-to-string map.
 */
package com.ixlevio.fastag.model

import com.google.gson.annotations.SerializedName

class Message(
    @SerializedName("success")
    var success: LinkedHashMap<String, String>
)
