package com.ixlevio.accesscontrol.model

import com.google.gson.annotations.SerializedName

data class PermissionsModel(
    @SerializedName("permissions")
    val allPermissions: AllPermissions? = null,
)
