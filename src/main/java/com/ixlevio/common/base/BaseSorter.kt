/*
 * Sorts a list in place with the comparator a subclass supplies, reversing the result for
 * descending order and logging, rather than throwing, index or argument errors raised while
 * sorting.
 */
package com.ixlevio.common.base

import com.ixlevio.core.ui.AppLogger
import java.util.Collections
import java.util.Comparator

abstract class BaseSorter<T> {


    abstract fun getComparator(): Comparator<T>


    fun sortList(
        items: MutableList<T>?, isAscending: Boolean) {
        try {
            items?.let {
                Collections.sort(it, getComparator())
                // Descending order comes from reversing the stable ascending sort, so items that
                // compare equal also end up in reverse order.
                if (!isAscending) it.reverse()
            }
        } catch (e: IndexOutOfBoundsException) {
            AppLogger.logDebug("Sort Error: " + e.message)
        } catch (illegalArgument: IllegalArgumentException) {
            AppLogger.logDebug("Sort Error: " + illegalArgument.message)
        }
    }
}
