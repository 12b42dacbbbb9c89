/*
 * Holds a single manage flag, shared by the preferences and supportissues sections.
 */
package com.ixlevio.accesscontrol.model

import com.google.gson.annotations.SerializedName

data class ManagePermissions(
    @SerializedName("manage")
    val manage: Boolean? = false,
)
