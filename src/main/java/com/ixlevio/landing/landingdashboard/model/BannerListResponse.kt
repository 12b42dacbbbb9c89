/*
 * Gson model for a banner list reply; each field stays null when its JSON key is missing.
 */
package com.ixlevio.landing.landingdashboard.model

import com.google.gson.annotations.SerializedName

data class BannerListResponse(
    @SerializedName("banners")
    val bannerList: List<BannerResponse>? = null,
    @SerializedName("show_static_banners")
    val showStaticBanners: Boolean? = null
)
