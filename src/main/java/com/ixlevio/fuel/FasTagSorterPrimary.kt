/*
 * Sorts FasTags by handing BaseSorter a FasTagComparator built from this sorter instance.
 */
package com.ixlevio.fuel

import com.ixlevio.common.base.BaseSorter
import com.ixlevio.fastag.model.FasTag

class FasTagSorterPrimary : BaseSorter<FasTag>() {
    override fun getComparator(): Comparator<FasTag> {
        return FasTagComparator(this)
    }
}
