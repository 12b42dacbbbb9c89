/*
 * One named link and its URL, both null when missing from the JSON.
 */
package com.ixlevio.landing.landingdashboard.model

import com.google.gson.annotations.SerializedName

data class ThirdPartyLinkItem (
    @SerializedName("name" ) val name : String? = null,
    @SerializedName("url"  ) val url  : String? = null
)
