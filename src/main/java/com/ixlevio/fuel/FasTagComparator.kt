/*
 * Orders tags according to the kind of sorter passed in: last transaction time, status descending,
 * last update time, or status and then last update time. Any other sorter, a missing field or a
 * conversion that throws yields 0, which treats the pair as equal.
 */
package com.ixlevio.fuel

import com.ixlevio.common.base.BaseSorter
import com.ixlevio.fastag.model.FasTag

class FasTagComparator(
    private val sortKey: BaseSorter<*>,
) : Comparator<FasTag> {

    override fun compare(item1: FasTag, item2: FasTag): Int { return try {
        when (sortKey) {
            is FasTagSorterSecondary->{
                // A null lastTxnTs on either side returns 0. For example, 5 against 9 gives a
                // negative result, so the older one sorts first.
                item1.lastTxnTs?.toLong()?.compareTo(item2.lastTxnTs?.toLong() ?: return 0) ?:0
            }
            is FasTagSortAdapter -> {
                val s1 = item1.status ?: return 0
                val s2 = item2.status ?: return 0
                s2.compareTo(s1) // descending
            }

            is FasTagSorterPrimary -> {
                (item1.lastUpdated?.toLong() ?: return 0)
                    .compareTo(item2.lastUpdated?.toLong() ?: return 0)
            }

            is FasTagSorterType-> {
                val s1 = item1.status ?: return 0
                val s2 = item2.status ?: return 0

                // Equal statuses fall back to the last update time in ascending order. For
                // example, two tags with the same status, updated at 100 and 200, put the 100
                // first.
                if (s1 == s2) {
                    return (item1.lastUpdated?.toLong() ?: return 0)
                .compareTo(item2.lastUpdated?.toLong() ?: return 0)
                }
               s1.compareTo(s2)

            }
            else -> {
                0
            }
        }
    } catch (e: Exception) {
        0
    }
    }
}
