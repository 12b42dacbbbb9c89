/*
 * Supplies the FasTag sorter's comparator, a FasTagComparator built around this sorter.
 */
package com.ixlevio.fuel

import com.ixlevio.common.base.BaseSorter
import com.ixlevio.fastag.model.FasTag
import java.util.Comparator

class FasTagSortAdapter : BaseSorter<FasTag>() {
    override fun getComparator(): Comparator<FasTag> = FasTagComparator(this)
}
