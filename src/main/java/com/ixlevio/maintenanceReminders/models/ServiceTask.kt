/*
 * Gson-mapped service task that can live in an expiring cache and be matched by search text.
 */
package com.ixlevio.maintenanceReminders.models

import com.google.gson.annotations.SerializedName
import com.ixlevio.cache2.ExpiringCacheEntry
import com.ixlevio.common.base.SearchStateProvider
import com.ixlevio.core.helper.lowerCaseLocale

data class ServiceTask(
    @SerializedName("id") val id: Int?,
    @SerializedName("title") val title: String?
) : ExpiringCacheEntry(), SearchStateProvider {

    /**
     * Both title and query go through lowerCaseLocale before the contains check, and a null id or
     * null query always gives false, so "oil" matches "Oil Change".
     */
    override fun doesSearchPresent(string: String?): Boolean {
        return ((id != null && string != null) && (title?.lowerCaseLocale()?.contains(string.lowerCaseLocale()) == true))
    }

    override fun getUniqueId(): String? {
        // A null id gives the string "null".
        return "${id}"
    }}
