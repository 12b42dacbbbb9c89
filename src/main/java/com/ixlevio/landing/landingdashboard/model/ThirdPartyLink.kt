/*
 * Gson model of a third-party link reply, holding a success flag and a list of name and URL items.
 */
package com.ixlevio.landing.landingdashboard.model

import com.google.gson.annotations.SerializedName

data class ThirdPartyLink (
    @SerializedName("success"      ) val success      : Boolean?                   = null,
    @SerializedName("data"         ) val dataList     : List<ThirdPartyLinkItem>?        = null
)
