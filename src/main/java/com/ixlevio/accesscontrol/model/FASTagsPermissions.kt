/*
 * Maps the FASTag section's four action flags from JSON through Gson, including snake_case keys
 * such as add_money.
 */
package com.ixlevio.accesscontrol.model

import com.google.gson.annotations.SerializedName

data class FASTagsPermissions(
    @SerializedName("read")
    val isReadable: Boolean? = false,
    @SerializedName("add_money")
    val addMoney: Boolean? = false,
    @SerializedName("create_limit")
    val createLimit: Boolean? = false,
    @SerializedName("block")
    val block: Boolean? = false,
)
