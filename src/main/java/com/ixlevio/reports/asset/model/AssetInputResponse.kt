/*
 * Gson model for an input report response, holding the input type string and its list of data
 * points; both are nullable.
 */
package com.ixlevio.reports.asset.model

import com.google.gson.annotations.SerializedName

data class AssetInputResponse(@SerializedName("input_type") var type: String? = null,
                              @SerializedName("data") var assetInputResponseDataList: List<AssetInputResponseData>? = null)
