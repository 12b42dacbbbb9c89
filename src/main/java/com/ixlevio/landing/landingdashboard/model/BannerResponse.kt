/*
 * Gson model of one banner: its image path, deep link, name and id, each null when missing from
 * the JSON.
 */
package com.ixlevio.landing.landingdashboard.model

import com.google.gson.annotations.SerializedName

data class BannerResponse(
    @SerializedName("image_path")
    val imagePath: String? = null,
    @SerializedName("deep_link")
    val deepLink: String? = null,
    @SerializedName("name")
    val bannerName: String? = null,
    @SerializedName("id")
    val id: Long? = null
)
