/*
 * Every field is nullable with a null default, so Gson leaves absent JSON keys as null. Kotlin
 * property names differ from some keys, such as maxTimesScreenVisiblity read from "block_time".
 */
package com.ixlevio.landing.dashboard.model

import com.google.gson.annotations.SerializedName

/** Data class for in app notification JSON from API. **/
data class InAppNotifResponse(
    @SerializedName("active")
    val active: Boolean? = null,
    @SerializedName("campaign_type")
    val campaignType: String? = null,
    @SerializedName("campaign_name")
    val campaignName: String? = null,
    @SerializedName("cta")
    val cta: List<Cta>? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("image_path")
    val imagePath: String? = null,
    @SerializedName("block_time")
    val maxTimesScreenVisiblity: Long? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("trigger_screens")
    val triggerScreens: List<Int>? = null,

    @SerializedName("weightage")
    val weightage: Int? = null,

    @SerializedName("no_of_sessions")
    val numberOfSessions: Int? = null
) {
    /**
     * One call-to-action entry from "cta", holding its kind, landing and text, each possibly null.
     */
    data class Cta(
        @SerializedName("kind")
        val kind: Int? = null,
        @SerializedName("landing")
        val landing: String? = null,
        @SerializedName("text")
        val text: String? = null
    )
}
