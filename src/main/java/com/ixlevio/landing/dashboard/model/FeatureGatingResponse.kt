/*
 * Gson model for the feature names listed under "features_list".
 */
package com.ixlevio.landing.dashboard.model

import com.google.gson.annotations.SerializedName

data class FeatureGatingResponse(
    @SerializedName("features_list")
    val featuresList: List<String>
)
