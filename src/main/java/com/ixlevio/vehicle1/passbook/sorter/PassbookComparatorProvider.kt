/*
 * Supplies the sorter that the passbook adapter uses, returning a new TimestampComparator on each
 * call.
 */
package com.ixlevio.vehicle1.passbook.sorter

import com.ixlevio.common.base.BaseSorter
import com.ixlevio.vehicle1.passbook.PassbookModel
import com.ixlevio.vehicle1.passbook.comparator.TimestampComparator

class PassbookComparatorProvider : BaseSorter<PassbookModel>() {
    override fun getComparator(): Comparator<PassbookModel> {
        return TimestampComparator()
    }
}
