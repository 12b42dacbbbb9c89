package com.ixlevio.models

/** One page of a grouped list: its items and whether the group is shown expanded / has more. */
open class PagedResult<T> {
    var items: List<T> = emptyList()
    var hasMore: Boolean = false
}
