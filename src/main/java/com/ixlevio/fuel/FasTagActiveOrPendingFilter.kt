package com.ixlevio.fuel

import com.ixlevio.common.base.Filter2
import com.ixlevio.fastag.model.FasTag

/**
 * Returns true for FasTag with status 1 or 0.
 */
class FasTagActiveOrPendingFilter : Filter2<FasTag> {
    override fun matches(item: FasTag?): Boolean {
        // A null item gives false, since its null status equals neither 1 nor 0.
        return item?.status == 1 || item?.status == 0
    }
}
