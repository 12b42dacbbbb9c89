/*
 * Gson-mapped region entry, where JSON flag_url fills flagUrl and other keys match names.
 */
package com.ixlevio.user.data.model

import com.google.gson.annotations.SerializedName

data class RegionsModel(var id: String?, var name: String?, @SerializedName("flag_url") var flagUrl: String?)
