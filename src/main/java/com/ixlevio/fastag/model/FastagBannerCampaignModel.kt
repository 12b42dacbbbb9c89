/*
 * Banner and campaign data with a KYC status and buy-flow copy; every field, including the nested
 * Banner's fields, is nullable.
 */
package com.ixlevio.fastag.model

import com.ixlevio.common.model.Campaign

data class FastagBannerCampaignModel(
    val banner: Banner?,
    val campaign: Campaign?,
    val kyc_status: Int?,
    val buy_fastag_copy: String?
) {
    data class Banner(
        val deep_link: String?,
        val dismissable: Boolean?,
        val id: Int?,
        val image_path: String?,
        val name: String?
    )
}
