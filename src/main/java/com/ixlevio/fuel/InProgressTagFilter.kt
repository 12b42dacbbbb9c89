package com.ixlevio.fuel

import com.ixlevio.common.base.ItemFilter
import com.ixlevio.fastag.model.FasTag

class InProgressTagFilter : ItemFilter<FasTag> {
    override fun matches(value: FasTag?): Boolean {
        return value?.status == 3 || value?.status == 6
    }
}
