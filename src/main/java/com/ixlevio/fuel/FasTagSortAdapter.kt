package com.ixlevio.fuel

import com.ixlevio.common.base.BaseSorter
import com.ixlevio.fastag.model.FasTag
import java.util.Comparator

class FasTagSortAdapter : BaseSorter<FasTag>() {
    override val comparator: Comparator<FasTag>?
        get() = FasTagComparator(this)
}
