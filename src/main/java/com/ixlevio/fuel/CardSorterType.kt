/*
 * Sorter for prepaid cards whose comparator always orders by last transaction timestamp.
 */
package com.ixlevio.fuel

import com.ixlevio.common.base.BaseSorter

class CardSorterType : BaseSorter<PrepaidCard>() {

    override fun getComparator() = CardSortComparator(this)
}
