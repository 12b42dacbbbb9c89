/*
 * Gson maps the push payload onto this class. page, title and id go into the tap intent, desc and
 * imageUrl into the shown notification, and meta is parsed into MetaData.
 */
package com.ixlevio.notification

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class LocoPushNotification(
    @SerializedName("desc") val desc: String?,
    @SerializedName("id") val id: Int,
    @SerializedName("meta") val meta: JsonElement? = null,
    @SerializedName("page") val page: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("ts") val ts: Long,
    @SerializedName("image_url") val imageUrl: String?
)
