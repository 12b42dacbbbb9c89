/*
 * Cacheable search result with two text points. Matching is case-insensitive across both points,
 * and the id serves as the unique key.
 */
package com.ixlevio.documents.models

import com.google.gson.annotations.SerializedName
import com.ixlevio.cache2.ExpiringCacheEntry
import com.ixlevio.common.base.SearchStateProvider
import com.ixlevio.core.helper.lowerCaseLocale

data class DocumentSearch(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("value_point_1") val valuePoint1: String? = null,
    @SerializedName("value_point_2") val valuePoint2: String? = null
) : ExpiringCacheEntry(), SearchStateProvider {

    /**
     * Returns false for a null query. Otherwise it returns true when either point contains the
     * query after lowerCaseLocale is applied to both sides. A null point never matches.
     */
    override fun doesSearchPresent(query: String?): Boolean {
        return query?.let {
            (valuePoint1?.lowerCaseLocale()?.contains(query.lowerCaseLocale()) == true || valuePoint2?.lowerCaseLocale()
                ?.contains(
                    query.lowerCaseLocale()
                ) == true)
        } ?: false
    }

    /**
     * A null id gives the string "null", so all entries without an id share that key.
     */
    override fun getUniqueId(): String {
        return id.toString()
    }
}
