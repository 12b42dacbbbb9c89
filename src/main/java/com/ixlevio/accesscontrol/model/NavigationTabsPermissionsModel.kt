package com.ixlevio.accesscontrol.model

import com.google.gson.annotations.SerializedName

data class NavigationTabsPermissionsModel(
    @SerializedName("vehicles")
    val vehicles: Boolean? = false,
    @SerializedName("fastags")
    val fastags: Boolean? = false,
    @SerializedName("documents")
    val documents: Boolean? = false,
    @SerializedName("maintenance")
    val maintenance: Boolean? = false,
    @SerializedName("dashboard")
    val dashboard: Boolean? = false,
)
