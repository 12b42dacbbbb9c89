/*
 * Filter option that matches a search when its name contains the query; a null query matches any
 * named filter, while an unnamed filter never matches.
 */
package com.ixlevio.wallet.model

import com.ixlevio.common.base.SearchStateProvider

data class FilterModel(
    val name: String? = null,
    val code: String? = null,
) : SearchStateProvider {
    override fun doesSearchPresent(filterName: String?): Boolean {
        return name?.contains(filterName.orEmpty()) ?: false
    }
}
