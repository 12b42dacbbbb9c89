/*
 * Gson maps the dashboard's dynamic content onto this model: the list under "cards" and the banner
 * list under "banners", plus a flag for whether static banners are shown.
 */
package com.ixlevio.landing.dashboard.model.performance

import com.google.gson.annotations.SerializedName
import com.ixlevio.landing.landingdashboard.model.BannerResponse

data class DashboardDynamicCardsModel(
        @SerializedName("cards")
        val assetModelList: List<PerformanceSection>,
        @SerializedName("banners")
        val bannersList: List<BannerResponse>,
        @SerializedName("show_static_banners")
        val showStaticBanners: Boolean
)
