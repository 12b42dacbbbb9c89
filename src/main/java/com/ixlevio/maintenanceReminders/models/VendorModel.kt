/*
 * Gson-mapped vendor that can live in an expiring cache and be found by name or phone number.
 */
package com.ixlevio.maintenanceReminders.models

import com.google.gson.annotations.SerializedName
import com.ixlevio.cache2.ExpiringCacheEntry
import com.ixlevio.common.base.SearchStateProvider
import com.ixlevio.core.helper.lowerCaseLocale

data class VendorModel(
    @SerializedName("id") val id: Long?,
    @SerializedName("name") val name: String?,
    @SerializedName("phone_number") val phoneNumber: String?
) : ExpiringCacheEntry(), SearchStateProvider {

    override fun doesSearchPresent(string: String?): Boolean {
        // A null query never matches; otherwise either field may contain the query after
        // lowerCaseLocale, so "555" finds a vendor by phone number alone, even if the name is
        // null.
        return (string != null) && ((name?.lowerCaseLocale()?.contains(string.lowerCaseLocale()) == true) || (phoneNumber?.lowerCaseLocale()?.contains(string.lowerCaseLocale()) == true))
    }

    override fun getUniqueId(): String? {
        // A null id gives the string "null".
        return "$id"
    }
}
